/*
 * Tests the alerts by running slot, game mode and config commands through Play.play and comparing
 * the warnings given. pinged merges each anvil sound with the action bar line after it and keeps
 * only the item name and durability left.
 */
package me.Azz_9.durability_alert;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Play;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class DurabilityAlertTest {
    static final String PICKAXE = "slot 36 iron_pickaxe@200";
    @TempDir
    Path dir;

    // Each warning, a sound and then a message, as the item and its durability left
    String pinged(String config, String... commands) throws Exception {
        String out = Play.play(dir, "durability_alert.json", config, commands).replace("sound: minecraft:block.anvil.land\naction bar: ", "ping ");
        return out.lines().filter(line -> line.startsWith("ping ")).map(line -> line.substring(5).replace(" is low on durability:", "").replace(" left", "")).toList().toString();
    }

    @Test
    void aLossToTheThresholdPingsOnce() throws Exception {
        // 224 leaves 26, above 10%; 225 leaves 25, exactly 10%, and pings; the same 225 again is
        // no loss, so no second ping.
        assertEquals("[Iron Pickaxe 25]", pinged("{}", PICKAXE, "slot 36 iron_pickaxe@224", "slot 36 iron_pickaxe@225", "slot 36 iron_pickaxe@225"));
    }

    @Test
    void noPingForRepairOtherItemGameModesOrDisabled() throws Exception {
        // No ping for 230 to 229, a repair, for shears arriving already low, or for losses in
        // creative and spectator.
        assertEquals("[]", pinged("{}", "slot 36 iron_pickaxe@230", "slot 36 iron_pickaxe@229", "slot 36 shears@230",
                "gamemode creative", "slot 36 shears@231", "gamemode spectator", "slot 36 shears@232"));
        assertEquals("[]", pinged("{\"enabled\": false}", PICKAXE, "slot 36 iron_pickaxe@240"));
    }

    @Test
    void whitelistAndBlacklist() throws Exception {
        String[] commands = {PICKAXE, "slot 36 iron_pickaxe@231", "slot 37 shears@200", "slot 37 shears@231"};
        // The whitelisted shears go from 38 to 7 left and ping; the pickaxe at 19 left is not
        // watched.
        assertEquals("[Shears 7]", pinged("{\"listType\": \"WHITELIST\", \"itemList\": [\"minecraft:shears\"]}", commands));
        // A bare shears matches minecraft:shears, so the blacklist mutes it.
        assertEquals("[Iron Pickaxe 19]", pinged("{\"itemList\": [\"shears\"]}", commands));
    }

    @Test
    void armourAndElytra() throws Exception {
        String[] commands = {"slot 5 iron_chestplate@220", "slot 5 iron_chestplate@230", "slot 6 elytra@400", "slot 6 elytra@420"};
        // Chestplate and elytra start already low without a ping, then ping on their next loss, at
        // 10 and 12 left.
        assertEquals("[Iron Chestplate 10, Elytra 12]", pinged("{}", commands));
        assertEquals("[]", pinged("{\"checkArmorPieces\": false}", commands));
        assertEquals("[Elytra 12]", pinged("{\"checkArmorPieces\": false, \"checkElytraOnly\": true}", commands));
    }

    @Test
    void startReadsAndWritesConfigAndShowsToast() throws Exception {
        // At threshold 50, 150 left of 250 is above half; 125 is exactly half and pings.
        assertEquals("[Iron Pickaxe 125]", pinged("{\"threshold\": 50}", "slot 36 iron_pickaxe@100", "slot 36 iron_pickaxe@125"));
        assertTrue(Files.readString(dir.resolve("config/durability_alert.json")).contains("\"checkElytraOnly\": false,\n  \"threshold\": 50"));
        assertTrue(Play.play(dir, "durability_alert.json", "{}").startsWith("toast: Durability Alert - Cloth Config is not installed"));
    }

    @Test
    void checkedSlots() throws Exception {
        // Each of five slots gets fresh shears and then a loss to 8 left, but only four pings are
        // expected.
        assertEquals("[Shears 8, Shears 8, Shears 8, Shears 8]", pinged("{}", "slot 4 shears", "slot 4 shears@230", "slot 8 shears", "slot 8 shears@230",
                "slot 9 shears", "slot 9 shears@230", "slot 44 shears", "slot 44 shears@230", "slot 45 shears", "slot 45 shears@230"));
    }
}
