package net.minecraft.client.main;

import java.io.*;
import java.nio.file.*;

// For the mods' tests: plays the stand-in game as its user does and returns what it printed
public class Play {
	public static String play(Path gameDir, String configName, String config, String... commands) throws Exception {
		Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve(configName), config);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
		System.setOut(new PrintStream(out));
		Main.main(new String[] {"--gameDir", gameDir.toString()});
		System.setOut(stdout);
		return out.toString();
	}
}
