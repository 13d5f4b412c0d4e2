/*
 * Keeps the search state of one open container screen. The constructor applies the default-state
 * setting, restores the last query and installs refreshAndUpdate as the bar's responder, so typing
 * re-runs ContainerSearcher and recolours the text. tick re-runs the search every game tick while
 * a query is active, so results follow changes in the container. The static search and enabled
 * fields outlive the instance and carry the query and visibility over to the next screen.
 */
package cgcm.chestsearchbar;

import cgcm.chestsearchbar.config.Config;
import cgcm.chestsearchbar.config.Mode;
import cgcm.chestsearchbar.search.ContainerSearcher;
import cgcm.chestsearchbar.util.ContainerUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.world.inventory.Slot;

public class SearchManager {
    /**
     * Shared by all instances so that a newly opened screen can restore the query when keepSearch
     * is set.
     */
    public static String search = "";
    /**
     * Changed by the toggle key. Under KEEP_LAST_STATE the constructor leaves it untouched, so a
     * new screen opens with the bar shown or hidden as it was last left.
     */
    public static boolean enabled = true;
    private final AbstractContainerScreen<?> screen;
    private final EditBox searchBar;
    private final Mode mode;
    private List<Slot> slots = new ArrayList<>();

    public SearchManager(AbstractContainerScreen<?> screen, EditBox searchBar, Mode mode) {
        this.screen = screen;
        this.searchBar = searchBar;
        this.mode = mode;

        switch (Config.searchBarDefaultState) {
            case ALWAYS_ENABLED:
                enabled = true;
                break;
            case ALWAYS_DISABLED :
                enabled = false;
                break;
            default: break;
        }

        if (Config.keepSearch)
            searchBar.setValue(search);
        if (Config.autoFocus && enabled)
            screen.setFocused(searchBar);
        searchBar.setVisible(enabled);
        // Set after setValue, so restoring the saved query does not run the responder. The slot
        // list stays empty until the next tick refresh.
        searchBar.setResponder(this::refreshAndUpdate);
    }

    public List<Slot> getSearchResult() {
        return slots;
    }

    public EditBox getSearchBar() {
        return searchBar;
    }

    public boolean isBarEmpty() {
        return searchBar.getValue().isEmpty();
    }

    public boolean shouldUseSearch() {
        // A query on a hidden bar is ignored, so hiding the bar shows the container unchanged
        // without clearing the text.
        return !isBarEmpty() && searchBar.isVisible();
    }

    public int getMenuSize() {
        return ContainerUtil.getMenuSize(screen.getMenu().slots.size());
    }

    public void tick() {
        if (shouldUseSearch())
            refreshResults(searchBar.getValue());
    }

    public void refreshAndUpdate(String search) {
        SearchManager.search = search;
        refreshResults(search);
    }

    public void refreshResults(String search) {
        // Result order matters. In sort mode, entry i is shown in container position i.
        slots = ContainerSearcher.search(search, screen.getMenu(), getMenuSize());
        // Uses the first colour only when a non-empty query matches nothing. An empty bar or any
        // match gives the second colour.
        if (slots.isEmpty() && !isBarEmpty())
            searchBar.setTextColor(0xFFFF6464);
        else
            searchBar.setTextColor(0xFFFFFFFF);
    }

    public boolean isSortMode() {
        return mode == Mode.SORT;
    }
}
