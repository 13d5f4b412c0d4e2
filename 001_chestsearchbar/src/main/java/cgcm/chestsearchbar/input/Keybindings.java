/*
 * Declares the mod's key category and the toggle-search-bar key with default keyboard code 23.
 * ChestSearchBar registers it at client start, and the screen mixin acts on it only while the bar
 * is not focused.
 */
package cgcm.chestsearchbar.input;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraft.resources.Identifier;

public class Keybindings {
    public static final KeyMapping.Category KEY_CATEGORY = KeyMapping.Category.register(Identifier.fromNamespaceAndPath("chestsearchbar", "main"));
    public static final KeyMapping TOGGLE_SEARCH_BAR_KEY =
            new KeyMapping("key.chestsearchbar.toggleSearchBarKey", InputConstants.Type.KEYBOARD, 23, KEY_CATEGORY);
}
