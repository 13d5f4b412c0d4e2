package cgcm.chestsearchbar.api;

import cgcm.chestsearchbar.config.Mode;

/**
 * Implemented by other mods' container screens to choose the search bar mode that no config rule
 * gives them.
 */
public interface ISearchable {
    Mode getMode();
}
