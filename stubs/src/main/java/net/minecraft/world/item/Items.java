// Stand-in for Minecraft: a few items.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.resources.Identifier;

/**
 * This stub registers only eight items, unlike Minecraft's full item list.
 */
public class Items {
	public static final Map<Identifier, Item> BY_ID = new HashMap<>();
	public static final Item AIR = register("air", "Air", 0);
	public static final Item ELYTRA = register("elytra", "Elytra", 432);

	static {
		register("stone", "Stone", 0);
		register("dirt", "Dirt", 0);
		register("diamond", "Diamond", 0);
		register("iron_pickaxe", "Iron Pickaxe", 250);
		register("shears", "Shears", 238);
		register("iron_chestplate", "Iron Chestplate", 240);
	}

	private static Item register(String id, String name, int maxDamage) {
		Item item = new Item(Identifier.parse(id), name, maxDamage);
		BY_ID.put(item.id(), item);
		return item;
	}
}
