package cgcm.chestsearchbar.api;

import cgcm.chestsearchbar.config.Mode;

// For other mods' container screens
public interface ISearchable {
    Mode getMode();
}
