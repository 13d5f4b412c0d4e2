/*
 * Holds the settings as static fields and maps each container screen to a search mode. The fields
 * carry built-in defaults until load reads chestsearchbar.json through JsonConfig and overwrites
 * them. Enum settings are stored as ordinals and turned back into enum constants on load. getMode
 * is what AbstractContainerScreenMixin uses to decide whether a screen gets a bar and how matches
 * are shown.
 */
package cgcm.chestsearchbar.config;

import cgcm.chestsearchbar.api.ISearchable;

import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;

public class Config {
    public static boolean keepSearch = true;
    public static boolean autoFocus = false;
    public static boolean detachSearchBar = false;
    public static boolean searchInTooltips = true;
    public static SearchBarDefaultState searchBarDefaultState = SearchBarDefaultState.KEEP_LAST_STATE;
    public static Mode vanillaContainerMode = Mode.SORT;
    /**
     * Keys are fully qualified screen class names. Values are Mode ordinals, resolved through
     * Mode.values() in getMode.
     */
    public static Map<String, Integer> modePerScreenMap = new HashMap<>(){{
        put("atonkish.reinfcore.client.gui.screen.ingame.ReinforcedStorageScreen", 1); // Reinforced Storage
        put("fuzs.netherchested.common.client.gui.screens.inventory.NetherChestScreen", 2); // NetherChested
    }};

    /**
     * Checks run in order, and the first hit wins. The vanilla ContainerScreen class, or any
     * net.minecraft screen whose menu size is at least 27, uses vanillaContainerMode. Otherwise a
     * class listed in modePerScreenMap uses its mapped mode. Otherwise a screen implementing
     * ISearchable supplies its own mode, and anything else is DISABLED. For example, a
     * net.minecraft screen with menu size 5 skips the first branch and falls through to the map
     * lookup.
     */
    public static Mode getMode(AbstractContainerScreen<?> screen, int menuSize) {
        String className = screen.getClass().getName();
        // Manage vanilla containers.
        // We want any "net.minecraft.client.gui.screens.inventory.ContainerScreen" and inventory of size >= 27 to be in the config.
        if (className.equals("net.minecraft.client.gui.screens.inventory.ContainerScreen") || (className.startsWith("net.minecraft.") && menuSize >= 27)) {
            return vanillaContainerMode;

        } else if (modePerScreenMap.containsKey(className)) {
            return Mode.values()[modePerScreenMap.get(className)];

        } else if (screen instanceof ISearchable searchable) {
            return searchable.getMode();
        }
        return Mode.DISABLED;
    }

    // Config storage
    public static final JsonConfig CLIENT_CONFIG = new JsonConfig();

    private static final JsonConfig.BooleanConfig KEEP_SEARCH =
            CLIENT_CONFIG.booleanBuilder("keepSearch", true);

    private static final JsonConfig.BooleanConfig AUTO_FOCUS =
            CLIENT_CONFIG.booleanBuilder("autoFocus", false);

    private static final JsonConfig.BooleanConfig DETACH_BAR =
            CLIENT_CONFIG.booleanBuilder("detachSearchBar", false);

    private static final JsonConfig.BooleanConfig SEARCH_IN_TOOLTIPS =
            CLIENT_CONFIG.booleanBuilder("searchInTooltips", true);

    private static final JsonConfig.IntConfig SEARCH_BAR_DEFAULT_STATE =
            CLIENT_CONFIG.intBuilder("searchBarDefaultState", SearchBarDefaultState.KEEP_LAST_STATE.ordinal(), 0, 2)
            .description("0 = Keep last state, 1 = Always enabled, 2 = Always disabled");

    private static final JsonConfig.IntConfig VANILLA_MODE =
            CLIENT_CONFIG.intBuilder("vanillaContainerMode", Mode.SORT.ordinal(), 0, 2)
            .description("Mode for minecraft containers. 0 = Disabled.");

    private static final JsonConfig.HashMapConfig MODE_PER_SCREEN =
            CLIENT_CONFIG.HashMapConfigBuilder("modePerScreen", modePerScreenMap, 0, 2)
            .description("Mode for each screen. 0 = Disabled.");


    public static void load(Path p) {
        // Loads must happen before the get calls below, which copy the loaded values into the
        // public static fields that the rest of the mod reads.
        CLIENT_CONFIG.load(p.resolve("chestsearchbar.json").toFile());

        keepSearch = KEEP_SEARCH.get();
        autoFocus = AUTO_FOCUS.get();
        detachSearchBar = DETACH_BAR.get();
        searchInTooltips = SEARCH_IN_TOOLTIPS.get();
        searchBarDefaultState = SearchBarDefaultState.values()[SEARCH_BAR_DEFAULT_STATE.get()];
        vanillaContainerMode = Mode.values()[VANILLA_MODE.get()];
        modePerScreenMap = MODE_PER_SCREEN.get();
    }

}
