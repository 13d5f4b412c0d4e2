/*
 * Declares typed settings, then reads them from a JSON file and rewrites that file from their
 * values. Each builder appends an entry and returns it for description() and later get(); load
 * fills only entries registered before it runs. Booleans, bounded ints and maps of names to
 * bounded ints are parsed, with a missing key taking the default.
 */
package cgcm.chestsearchbar.config;

import cgcm.chestsearchbar.ChestSearchBar;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JsonConfig {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();
    /**
     * Registration order is also the order the settings take in the rewritten file.
     */
    private final List<Entry<?, ?>> entries = new ArrayList<>();

    public BooleanConfig booleanBuilder(String name, boolean defaultValue) {
        return add(new BooleanConfig(name, defaultValue));
    }

    public IntConfig intBuilder(String name, int defaultValue, int min, int max) {
        return add(new IntConfig(name, defaultValue, min, max));
    }

    public HashMapConfig HashMapConfigBuilder(String name, Map<String, Integer> defaultMap, int min, int max) {
        return add(new HashMapConfig(name, defaultMap, min, max));
    }

    private <E extends Entry<?, ?>> E add(E entry) {
        entries.add(entry);
        return entry;
    }

    // Writes back every setting after its description under "//name"; an unreadable file stays
    public void load(File file) {
        JsonObject json = new JsonObject();
        try {
            // A missing file leaves the object empty, so every entry falls back to its default and
            // the write below creates the file.
            if (file.exists())
                json = JsonParser.parseString(Files.readString(file.toPath())).getAsJsonObject();
            for (Entry<?, ?> entry : entries)
                entry.read(json.get(entry.name));
        } catch (IOException | RuntimeException e) {
            // Resets every entry, also those read before the failure, so values never mix file and
            // defaults; syntax errors, a non-object root, a JSON null value and a non-numeric int
            // all land here.
            entries.forEach(entry -> entry.read(null));
            ChestSearchBar.LOGGER.error("Could not read config file {}, using the defaults", file, e);
            return;
        }
        // A fresh object drops keys that match no entry and any old "//" lines, and lays the file
        // out in registration order.
        json = new JsonObject();
        for (Entry<?, ?> entry : entries) {
            if (entry.description != null)
                json.addProperty("//" + entry.name, entry.description);
            json.add(entry.name, GSON.toJsonTree(entry.value));
        }
        try {
            Files.writeString(file.toPath(), GSON.toJson(json));
        } catch (IOException e) {
            ChestSearchBar.LOGGER.error("Could not write config file {}", file, e);
        }
    }

    public abstract static class Entry<T, S extends Entry<T, S>> {
        final String name;
        final T defaultValue;
        final int min, max;
        T value;
        String description;

        Entry(String name, T defaultValue, int min, int max) {
            this.name = name;
            this.value = this.defaultValue = defaultValue;
            this.min = min;
            this.max = max;
        }

        public T get() {
            return value;
        }

        public S description(String text) {
            description = text;
            return (S) this;
        }

        void read(JsonElement json) {
            value = json == null ? defaultValue : parse(json);
        }

        abstract T parse(JsonElement json);

        /**
         * Both ends count: with min 0 and max 2, 0 and 2 pass and 3 fails.
         */
        boolean inBounds(int number) {
            return min <= number && number <= max;
        }
    }

    public static class BooleanConfig extends Entry<Boolean, BooleanConfig> {
        BooleanConfig(String name, boolean defaultValue) {
            super(name, defaultValue, 0, 0);
        }

        Boolean parse(JsonElement json) {
            return json.getAsBoolean();
        }
    }

    public static class IntConfig extends Entry<Integer, IntConfig> {
        IntConfig(String name, int defaultValue, int min, int max) {
            super(name, defaultValue, min, max);
        }

        Integer parse(JsonElement json) {
            // Out of range gives the default, not the nearest bound: with bounds 0 to 2, a 3
            // yields defaultValue; a non-integer throws, which load turns into defaults for all.
            return inBounds(json.getAsInt()) ? json.getAsInt() : defaultValue;
        }
    }

    public static class HashMapConfig extends Entry<Map<String, Integer>, HashMapConfig> {
        HashMapConfig(String name, Map<String, Integer> defaultMap, int min, int max) {
            super(name, new HashMap<>(defaultMap), min, max);
        }

        Map<String, Integer> parse(JsonElement json) {
            Map<String, Integer> map = new HashMap<>();
            // Pairs are checked one by one: with max 2, {"a": 2, "b": 3} gives {a=2}, and the map
            // built here replaces the default outright, so keys absent from the file are not
            // filled in.
            json.getAsJsonObject().entrySet().forEach(entry -> {
                if (inBounds(entry.getValue().getAsInt()))
                    map.put(entry.getKey(), entry.getValue().getAsInt());
            });
            return map;
        }
    }
}
