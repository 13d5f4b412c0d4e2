// Stand-in for Minecraft: a slot holding a stack.
package net.minecraft.world.inventory;

import net.minecraft.world.item.ItemStack;

public class Slot {
	public final int index, x, y;
	private ItemStack item = ItemStack.EMPTY;

	public Slot(int index, int x, int y) { this.index = index; this.x = x; this.y = y; }
	public ItemStack getItem() { return item; }
	public boolean hasItem() { return !item.isEmpty(); }
	/**
	 * This only stores the stack; Minecraft's set also writes the container and marks it changed.
	 */
	public void set(ItemStack stack) { item = stack; }
	public boolean isActive() { return true; }
}
