// Stand-in for Minecraft: items by id; an unknown id gives air.
package net.minecraft.core.registries;

import net.minecraft.resources.Identifier;
import net.minecraft.world.item.*;

public class BuiltInRegistries {
	public static final ItemRegistry ITEM = new ItemRegistry();

	public static class ItemRegistry {
		public Item getValue(Identifier id) { return Items.BY_ID.getOrDefault(id, Items.AIR); }
		public Identifier getKey(Item item) { return item.id(); }
	}
}
