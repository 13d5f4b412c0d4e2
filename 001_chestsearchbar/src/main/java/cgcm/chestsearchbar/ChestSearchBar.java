/*
 * Client entry point for the mod. It loads the settings from chestsearchbar.json in the loader's
 * config directory, then registers the key that toggles the search bar. Config values are
 * therefore set before any container screen builds a search bar from them.
 */
package cgcm.chestsearchbar;

import cgcm.chestsearchbar.config.Config;
import cgcm.chestsearchbar.input.Keybindings;

import com.mojang.logging.LogUtils;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.keymapping.v1.KeyMappingHelper;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.resources.Identifier;

import org.slf4j.Logger;

public class ChestSearchBar implements ClientModInitializer {
    public static final String MOD_ID = "chestsearchbar";
    public static final Logger LOGGER = LogUtils.getLogger();
    /**
     * Texture drawn behind SearchBox when the bar is not bordered, which is the case when it sits
     * beside the title.
     */
    public static final Identifier BAR_LOCATION =
            Identifier.fromNamespaceAndPath(MOD_ID, "textures/gui/search_bar.png");

    @Override
    public void onInitializeClient() {

        // Load config
        Config.load(FabricLoader.getInstance().getConfigDir());

        // Register key for toggle search bar
        KeyMappingHelper.registerKeyMapping(Keybindings.TOGGLE_SEARCH_BAR_KEY);
    }
}
