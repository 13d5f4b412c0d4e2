/*
 * Three modes that a searchable screen reports through ISearchable's getMode.
 */
package cgcm.chestsearchbar.config;

public enum Mode {
    DISABLED,
    SORT,
    FILTER
}
