// Stand-in for Fabric Loader: the mods on the class path, the game folders.
package net.fabricmc.loader.api;

import com.google.gson.*;

import java.io.*;
import java.net.URL;
import java.nio.file.Path;
import java.util.*;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();
	public final List<JsonObject> mods = new ArrayList<>();
	public Path gameDir = Path.of(".");

	private FabricLoader() {
		try {
			for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json")))
				mods.add(JsonParser.parseReader(new InputStreamReader(url.openStream())).getAsJsonObject());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public static FabricLoader getInstance() { return INSTANCE; }
	public Path getConfigDir() { return gameDir.resolve("config"); }
	/**
	 * Only class-path fabric.mod.json ids count; Fabric Loader also knows built-in ids like
	 * minecraft.
	 */
	public boolean isModLoaded(String id) { return mods.stream().anyMatch(mod -> mod.get("id").getAsString().equals(id)); }
}
