// Stand-in for Minecraft's start, then the host's commands.
package net.minecraft.client.main;

import com.google.gson.*;
import com.mojang.blaze3d.systems.RenderSystem;

import java.io.*;
import java.nio.file.*;
import java.util.*;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.*;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.inventory.*;
import net.minecraft.client.input.*;
import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.GameType;

public class Main {
	private static final Minecraft MC = Minecraft.getInstance();

	public static void main(String[] args) throws Exception {
		int gameDir = List.of(args).indexOf("--gameDir");
		start(Path.of(gameDir < 0 ? "." : args[gameDir + 1]));
		// Unlike Minecraft's game loop, this reads one command per line from standard input and
		// ticks the open screen once after each command.
		for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
			String line = in.nextLine().trim();
			try {
				run(line.split(" "), line);
			} catch (RuntimeException e) {
				System.out.println("error: " + e);
			}
			if (MC.screen != null) MC.screen.tick();
		}
	}

	private static void start(Path gameDir) throws Exception {
		FabricLoader loader = FabricLoader.getInstance();
		loader.gameDir = gameDir;
		Files.createDirectories(loader.getConfigDir());
		RenderSystem.renderThread = Thread.currentThread();
		MC.player = new LocalPlayer();
		MC.level = new Object();
		KeyMapping.ALL.clear();
		ClientLifecycleEvents.CLIENT_STARTED.clear();
		for (JsonObject mod : loader.mods) {
			// Only each mod's en_us.json is read, straight from the classpath, while Minecraft
			// loads the chosen language from resource packs.
			InputStream lang = ClassLoader.getSystemResourceAsStream("assets/" + mod.get("id").getAsString() + "/lang/en_us.json");
			if (lang != null) JsonParser.parseReader(new InputStreamReader(lang)).getAsJsonObject().entrySet().forEach(entry -> Component.LANG.put(entry.getKey(), entry.getValue().getAsString()));
		}
		for (JsonObject mod : loader.mods)
			for (JsonElement entrypoint : mod.getAsJsonObject("entrypoints").getAsJsonArray("client"))
				((ClientModInitializer) Class.forName(entrypoint.getAsString()).getDeclaredConstructor().newInstance()).onInitializeClient();
		ClientLifecycleEvents.CLIENT_STARTED.forEach(listener -> listener.onClientStarted(MC));
		KeyMapping.ALL.forEach(key -> System.out.println("key: " + key));
	}

	private static void run(String[] words, String line) {
		AbstractContainerScreen<?> screen = (AbstractContainerScreen<?>) MC.screen;
		switch (words[0]) {
			case "open" -> {
				screen = switch (words[1]) {
					case "chest" -> new ContainerScreen(Component.literal("Chest"));
					case "hopper" -> new HopperScreen(Component.literal("Item Hopper"));
					default -> new InventoryScreen(MC.player.inventoryMenu, Component.literal("Crafting"));
				};
				// Each word after the kind fills the next slot from 0, so "open chest stone -"
				// puts stone in slot 0 and air in slot 1.
				for (int i = 2; i < words.length; i++) screen.getMenu().getSlot(i - 2).set(stack(words[i]));
				MC.setScreen(screen);
			}
			case "type" -> line.substring(5).chars().forEach(c -> MC.screen.charTyped((char) c));
			case "key" -> screen.keyPressed(new KeyEvent(Integer.parseInt(words[1])));
			case "click", "drag" -> {
				MouseButtonEvent event = new MouseButtonEvent(Double.parseDouble(words[1]), Double.parseDouble(words[2]));
				if (words[0].equals("click")) screen.mouseClicked(event, false);
				else screen.mouseDragged(event, 0, 0);
				System.out.println("carried: " + screen.getMenu().carried);
			}
			case "close" -> screen.onClose();
			case "draw" -> {
				GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
				screen.extractRenderState(graphics, Integer.parseInt(words[1]), Integer.parseInt(words[2]), 0);
				graphics.lines.forEach(System.out::println);
			}
			case "slot" -> new ClientPacketListener().handleContainerSetSlot(new ClientboundContainerSetSlotPacket(0, Integer.parseInt(words[1]), stack(words[2])));
			case "gamemode" -> MC.player.gameMode = GameType.valueOf(words[1].toUpperCase());
			default -> System.out.println("unknown command: " + line);
		}
	}

	// id, id@damage or id:tooltip_text; - is air
	private static ItemStack stack(String item) {
		String[] lore = item.split(":", 2), damage = lore[0].split("@");
		ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.getValue(Identifier.parse(damage[0])));
		if (damage.length > 1) stack.setDamageValue(Integer.parseInt(damage[1]));
		if (lore.length > 1) stack.lore = Component.literal(lore[1]);
		return stack;
	}
}
