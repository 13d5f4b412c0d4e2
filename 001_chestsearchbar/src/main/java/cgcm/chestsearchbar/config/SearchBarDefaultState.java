/*
 * How SearchManager sets the bar's visibility when a screen opens.
 */
package cgcm.chestsearchbar.config;

public enum SearchBarDefaultState {
    KEEP_LAST_STATE,
    ALWAYS_ENABLED,
    ALWAYS_DISABLED
}
