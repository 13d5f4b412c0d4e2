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

    /** The items the player is pinged for, each with a sound and an action bar message. */
    String pinged(String config, String... commands) throws Exception {
        String out = Play.play(dir, "durability_alert.json", config, commands).replace("sound: minecraft:block.anvil.land\naction bar: ", "ping: ");
        return out.lines().filter(line -> line.startsWith("ping: ")).map(line -> line.substring(6)).toList().toString();
    }

    @Test
    void aLossToTheThresholdPingsOnce() throws Exception {
        assertEquals("[Iron Pickaxe is low on durability: 25 left]", pinged("{}", "slot 36 iron_pickaxe@200", "slot 36 iron_pickaxe@225"));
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
        assertTrue(pinged("{\"listType\": \"WHITELIST\", \"itemList\": [\"minecraft:shears\"]}", commands).matches("\\[Shears[^,]*"));
        assertTrue(pinged("{\"itemList\": [\"shears\"]}", commands).matches("\\[Iron Pickaxe[^,]*"));
    }

    @Test
    void armourPingsWithCheckArmorPiecesOrForAnElytraWithCheckElytraOnly() throws Exception {
        assertTrue(pinged("{}", ARMOUR).matches("\\[Iron Chestplate.*, Elytra[^,]*"));
        assertEquals("[]", pinged("{\"checkArmorPieces\": false}", ARMOUR));
        assertTrue(pinged("{\"checkArmorPieces\": false, \"checkElytraOnly\": true}", ARMOUR).matches("\\[Elytra[^,]*"));
    }

    @Test
    void startReadsAndWritesTheConfigAndShowsTheToast() throws Exception {
        assertTrue(Play.play(dir, "durability_alert.json", "{}").startsWith("toast: Durability Alert - Cloth Config is not installed"));
        assertTrue(Files.readString(dir.resolve("config/durability_alert.json")).contains("\"listType\": \"BLACKLIST\",\n  \"itemList\": [],\n  \"checkArmorPieces\": true,\n  \"checkElytraOnly\": false,\n  \"threshold\": 10"));
        assertTrue(pinged("{\"threshold\": 50}", "slot 36 iron_pickaxe@100", "slot 36 iron_pickaxe@125").contains("125 left"));
    }

    @Test
    void checkedSlotsAndTheThresholdEdge() throws Exception {
        assertEquals(5, pinged("{}", "slot 36 iron_pickaxe@200", "slot 36 iron_pickaxe@224", "slot 36 iron_pickaxe@225", "slot 4 shears@200", "slot 4 shears@230",
                "slot 8 shears@200", "slot 8 shears@230", "slot 9 shears@200", "slot 9 shears@230", "slot 44 shears@200", "slot 44 shears@230",
                "slot 45 shears@200", "slot 45 shears@230").split(",").length);
    }
}
