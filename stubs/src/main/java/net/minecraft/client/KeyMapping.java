// Stand-in for Minecraft: a key mapping; only registered ones match.
package net.minecraft.client;

import com.mojang.blaze3d.platform.InputConstants;

import java.util.*;

import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;

public class KeyMapping {
	public static final List<KeyMapping> ALL = new ArrayList<>();
	private final String name;
	private final int key;

	/**
	 * Type and category are dropped here; Minecraft's KeyMapping keeps both.
	 */
	public KeyMapping(String name, InputConstants.Type type, int key, Category category) { this.name = name; this.key = key; }
	public boolean matches(KeyEvent event) { return ALL.contains(this) && event.key() == key; }
	public String toString() { return Component.translatable(name).getString() + " = " + key; }

	public record Category(Identifier id) {
		public static Category register(Identifier id) { return new Category(id); }
	}
}
