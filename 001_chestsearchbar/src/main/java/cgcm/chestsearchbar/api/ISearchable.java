package cgcm.chestsearchbar.api;

import cgcm.chestsearchbar.config.Mode;

// Other mods' container screens implement this to choose their search bar mode
public interface ISearchable {
    Mode getMode();
}
