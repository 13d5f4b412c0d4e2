package net.minecraft.client.main;

import java.io.*;
import java.nio.file.*;

/** For the mods' tests: plays the stand-in game as its user does and returns what it printed. */
public class Play {
    /** Writes config to config/configName in gameDir, then starts the game and runs the commands. */
    public static String play(Path gameDir, String configName, String config, String... commands) throws Exception {
        Files.writeString(Files.createDirectories(gameDir.resolve("config")).resolve(configName), config);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        PrintStream stdout = System.out;
        System.setIn(new ByteArrayInputStream(String.join("\n", commands).getBytes()));
        System.setOut(new PrintStream(out));
        try {
            Main.main(new String[] {"--gameDir", gameDir.toString()});
        } finally {
            System.setOut(stdout);
        }
        return out.toString();
    }
}
