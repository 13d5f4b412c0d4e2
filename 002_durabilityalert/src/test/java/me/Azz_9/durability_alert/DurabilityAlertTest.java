package me.Azz_9.durability_alert;

import java.nio.file.Files;
import java.nio.file.Path;

import net.minecraft.client.main.Play;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import static org.junit.jupiter.api.Assertions.*;

class DurabilityAlertTest {
    static final String[] ARMOUR = {"slot 5 iron_chestplate@220", "slot 5 iron_chestplate@230", "slot 6 elytra@400", "slot 6 elytra@420"};
    @TempDir
    Path dir;

    /** The items the player is pinged for: a sound, then a message. */
    String pinged(String config, String... commands) throws Exception {
        String out = Play.play(dir, "durability_alert.json", config, commands).replace("sound: minecraft:block.anvil.land\naction bar: ", "ping: ");
        return out.lines().filter(line -> line.startsWith("ping: ")).map(line -> line.substring(6, line.indexOf(" is low"))).toList().toString();
    }

    @Test
    void aLossToTheThresholdPingsOnce() throws Exception {
        assertTrue(Play.play(dir, "durability_alert.json", "{}", "slot 36 iron_pickaxe@200", "slot 36 iron_pickaxe@225")
                .endsWith("\nsound: minecraft:block.anvil.land\naction bar: Iron Pickaxe is low on durability: 25 left\n"));
    }

    @Test
    void noPingForRepairsOtherItemsCreativeSpectatorOrWhenDisabled() throws Exception {
        assertEquals("[]", pinged("{}", "slot 36 iron_pickaxe@230", "slot 36 iron_pickaxe@229", "slot 36 iron_pickaxe@229", "slot 36 shears@230",
                "gamemode creative", "slot 36 shears@231", "gamemode spectator", "slot 36 shears@232"));
        assertEquals("[]", pinged("{\"enabled\": false}", "slot 36 iron_pickaxe@200", "slot 36 iron_pickaxe@240"));
    }

    @Test
    void whitelistPingsOnlyTheListedItemsBlacklistAllButThem() throws Exception {
        String[] commands = {"slot 36 iron_pickaxe@230", "slot 36 iron_pickaxe@231", "slot 37 shears@230", "slot 37 shears@231"};
        assertEquals("[Shears]", pinged("{\"listType\": \"WHITELIST\", \"itemList\": [\"minecraft:shears\"]}", commands));
        assertEquals("[Iron Pickaxe]", pinged("{\"itemList\": [\"shears\"]}", commands));
    }

    @Test
    void armourPingsWithCheckArmorPiecesOrForAnElytraWithCheckElytraOnly() throws Exception {
        assertEquals("[Iron Chestplate, Elytra]", pinged("{}", ARMOUR));
        assertEquals("[]", pinged("{\"checkArmorPieces\": false}", ARMOUR));
        assertEquals("[Elytra]", pinged("{\"checkArmorPieces\": false, \"checkElytraOnly\": true}", ARMOUR));
    }

    @Test
    void startReadsAndWritesTheConfigAndShowsTheToast() throws Exception {
        assertEquals("[Iron Pickaxe]", pinged("{\"threshold\": 50}", "slot 36 iron_pickaxe@100", "slot 36 iron_pickaxe@125"));
        assertTrue(Files.readString(dir.resolve("config/durability_alert.json")).contains("\"itemList\": [],\n  \"checkArmorPieces\": true,\n  \"checkElytraOnly\": false,\n  \"threshold\": 50"));
        assertTrue(Play.play(dir, "durability_alert.json", "{}").startsWith("toast: Durability Alert - Cloth Config is not installed"));
    }

    @Test
    void checkedSlotsAndTheThresholdEdge() throws Exception {
        assertEquals("[Iron Pickaxe, Shears, Shears, Shears, Shears]", pinged("{}", "slot 36 iron_pickaxe@200", "slot 36 iron_pickaxe@224", "slot 36 iron_pickaxe@225",
                "slot 4 shears@200", "slot 4 shears@230", "slot 8 shears@200", "slot 8 shears@230", "slot 9 shears@200", "slot 9 shears@230",
                "slot 44 shears@200", "slot 44 shears@230", "slot 45 shears@200", "slot 45 shears@230"));
    }
}
