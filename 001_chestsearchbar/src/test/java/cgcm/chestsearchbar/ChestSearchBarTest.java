/*
 * Tests the search bar by running scripted commands through Play.play on a config in a temporary
 * folder and matching the text it returns; getModeRules calls Config.getMode directly. play clears
 * SearchManager's static search text and enabled flag first, as these carry over between runs.
 */
package cgcm.chestsearchbar;

import cgcm.chestsearchbar.api.ISearchable;
import cgcm.chestsearchbar.config.Config;
import cgcm.chestsearchbar.config.Mode;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.main.Play;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class ChestSearchBarTest {
    static final String BAR = "search_bar.png at 112,40", CLICK_BAR = "click 150 45";
    static final Component TITLE = Component.literal("");
    @TempDir
    Path dir;

    String play(String config, String... commands) throws Exception {
        SearchManager.search = "";
        SearchManager.enabled = true;
        return Play.play(dir, "chestsearchbar.json", config, commands);
    }

    @Test
    void startLoadsTheConfigAndRegistersTheKey() throws Exception {
        // Mode 0 draws nothing, so only the key line is printed, and the rewritten file puts each
        // description just before its setting.
        assertEquals("key: Toggle search bar = 23\n", play("{\"vanillaContainerMode\": 0}", "open chest", "draw 0 0"));
        assertTrue(Files.readString(dir.resolve("config/chestsearchbar.json")).contains("Disabled.\",\n  \"vanillaContainerMode\": 0"));
    }

    @Test
    void whichScreensGetABarAndWhere() throws Exception {
        String out = play("{\"modePerScreen\": {\"" + HopperScreen.class.getName() + "\": 2}}", "open chest", "draw 0 0", "open inventory", "draw 0 0", "open hopper", "draw 0 0");
        // One BAR for the chest and six search_bar records, so the hopper, set to 2 in
        // modePerScreen, has a bar of its own.
        assertTrue(out.split(BAR).length == 2 && out.split("search_bar").length == 7, out);
        // Border 108,21 to 215,35 and text at 113,24 fit a bordered box at 109,22 sized 105 by 12:
        // x+4 and 22+(12-8)/2.
        assertTrue(play("{\"detachSearchBar\": true, \"autoFocus\": true}", "open chest", "draw 0 0").endsWith("border 108,21 to 215,35\ntext \"\" at 113,24 #FFFFFFFF\n"));
        CreativeModeInventoryScreen creative = new CreativeModeInventoryScreen(new AbstractContainerMenu(45, 9, 9, 18, 112), TITLE);
        Minecraft.getInstance().setScreen(creative);
        assertNull(creative.getFocused());
    }

    @Test
    void sortMode() throws Exception {
        String out = play("{}", "open chest stone dirt diamond", CLICK_BAR, "type dia", "draw 81 55", "click 81 55", "drag 171 55");
        // Sort mode draws the diamond, third in the chest, in the first slot's place, and a click
        // there takes the diamond.
        assertTrue(out.contains("empty\nitem diamond at 80,54\ntexture") && out.endsWith("tooltip at 81,55: [Diamond]\ncarried: diamond\ncarried: diamond\n"), out);
    }

    @Test
    void filterMode() throws Exception {
        String out = play("{\"vanillaContainerMode\": 2}", "open chest stone dirt", CLICK_BAR, "type sto", "draw 0 0");
        // Stone stays unshaded, while dirt at 98,54 and the empty slot from 116 are shaded, so
        // empty slots count as misses.
        assertTrue(out.contains("item stone at 80,54\nitem dirt at 98,54\nshade 98,54 to 114,70 #B4000000\nshade 116") && !out.contains("shade 80,54"), out);
    }

    @Test
    void tooltipsAndTextColour() throws Exception {
        String out = play("{}", "open chest dirt stone:Shiny", CLICK_BAR, "type shiny", "draw 0 0", "type x", "draw 0 0", "key 259", "key 259", "draw 0 0");
        // Stone matches through its Shiny tooltip line; the text turns #FFFF6464 while nothing
        // matches and white again after the backspaces.
        assertTrue(out.matches("(?s).*empty\nitem stone at 80,54\ntexture.*\"shiny\" at 114,42 #FFFFFFFF.*\"shinyx\" at 114,42 #FFFF6464.*\"shin\" at 114,42 #FFFFFFFF\n"), out);
    }

    @Test
    void toggleKeyDefaultStateAndAutoFocus() throws Exception {
        // The hidden state outlasts closing the chest, so only the draw after the second toggle
        // shows a bar.
        assertEquals(2, play("{}", "open chest", "key 23", "draw 0 0", "open chest", "draw 0 0", "key 23", "draw 0 0").split(BAR).length);
        assertEquals(1, play("{\"searchBarDefaultState\": 2}", "open chest", "draw 0 0").split(BAR).length);
        assertTrue(play("{\"autoFocus\": true}", "open chest", "type e", "key 23", "draw 0 0", "key 256").contains("\"e\" at 114,42"));
        assertNull(Minecraft.getInstance().screen);
    }

    @Test
    void keepSearchDoubleClickAndClickOutside() throws Exception {
        String out = play("{}", "open chest", CLICK_BAR, "type sto", "close", "open chest", "draw 0 0", CLICK_BAR, CLICK_BAR, "type s", "click 10 10", "type t", "draw 0 0");
        // The double click clears sto before s is typed, and the click at 10,10 drops focus, so t
        // is not added.
        assertTrue(out.matches("(?s).*\"sto\".*\"s\".*"), out);
        assertTrue(play("{\"keepSearch\": false}", "open chest", CLICK_BAR, "type sto", "close", "open chest", "draw 0 0").contains("\"\""));
    }

    @Test
    void getModeRules() {
        class SearchableScreen extends ContainerScreen implements ISearchable {
            SearchableScreen() { super(TITLE); }

            public Mode getMode() { return Mode.FILTER; }
        }
        Config.vanillaContainerMode = Mode.FILTER;
        Config.modePerScreenMap = Map.of();
        assertEquals(Mode.FILTER, Config.getMode(new HopperScreen(TITLE), 27));
        assertEquals(Mode.DISABLED, Config.getMode(new HopperScreen(TITLE), 26));
        assertEquals(Mode.FILTER, Config.getMode(new SearchableScreen(), 27));
    }

    @Test
    void configBoundsAndUnreadableFile() throws Exception {
        // Mode 3 is out of range and gives the default SORT; only b's 3 is dropped from the map.
        play("{\"vanillaContainerMode\": 3, \"modePerScreen\": {\"a\": 2, \"b\": 3}}");
        assertEquals(Mode.SORT, Config.vanillaContainerMode);
        assertEquals(Map.of("a", 2), Config.modePerScreenMap);
        // Broken JSON keeps the defaults and leaves the file untouched.
        play("{\"keepSearch\": false,");
        assertTrue(Config.keepSearch);
        assertEquals("{\"keepSearch\": false,", Files.readString(dir.resolve("config/chestsearchbar.json")));
    }
}
