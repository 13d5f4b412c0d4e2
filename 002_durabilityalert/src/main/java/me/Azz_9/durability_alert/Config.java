/*
 * Keeps the alert settings as public fields of one shared Config, read from and written back to a
 * JSON file with Gson. load replaces INSTANCE, so other code must read Config.INSTANCE anew each
 * time instead of keeping the object.
 */
package me.Azz_9.durability_alert;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializer;
import com.mojang.logging.LogUtils;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.Item;

public class Config {
    // Items are written by their ids
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting()
            .registerTypeAdapter(Item.class, (JsonSerializer<Item>) (item, type, context) -> new JsonPrimitive(BuiltInRegistries.ITEM.getKey(item).toString()))
            .registerTypeAdapter(Item.class, (JsonDeserializer<Item>) (json, type, context) -> BuiltInRegistries.ITEM.getValue(Identifier.parse(json.getAsString())))
            .create();

    public static Config INSTANCE = new Config();

    public boolean enabled = true;
    public ListType listType = ListType.BLACKLIST;
    public List<Item> itemList = new ArrayList<>();
    public boolean checkArmorPieces = true;
    public boolean checkElytraOnly = false;
    // percent of the max durability
    public int threshold = 10;

    public enum ListType {
        WHITELIST,
        BLACKLIST
    }

    public static void load(Path file) {
        try {
            // Gson fills the fields present in the file and leaves the others at the defaults
            // above; listType is read by constant name, such as WHITELIST.
            INSTANCE = Files.exists(file) ? GSON.fromJson(Files.readString(file), Config.class) : new Config();
            // Writing back adds any missing field, so a successful load leaves every setting
            // listed in the file.
            Files.writeString(file, GSON.toJson(INSTANCE));
        } catch (Exception e) {
            // A failure in reading or writing, including an id Identifier.parse rejects, drops all
            // settings for the defaults.
            INSTANCE = new Config();
            LogUtils.getLogger().error("Could not load config file {}, using the defaults", file, e);
        }
    }
}
