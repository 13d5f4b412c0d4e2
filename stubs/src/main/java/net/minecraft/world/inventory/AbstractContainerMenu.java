// Stand-in for Minecraft: own slots, then the player's 36, and the carried stack.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
	public final List<Slot> slots = new ArrayList<>();
	public ItemStack carried = ItemStack.EMPTY;

	/**
	 * This stub lays out its own slots, unlike Minecraft's, whose subclasses add them.
	 */
	public AbstractContainerMenu(int count, int columns, int x, int y, int playerY) {
		for (int i = 0; i < count; i++) addSlot(x + i % columns * 18, y + i / columns * 18);
		for (int i = 0; i < 36; i++) addSlot(8 + i % 9 * 18, playerY + i / 9 * 18 + (i < 27 ? 0 : 4));
	}

	public void addSlot(int x, int y) { slots.add(new Slot(slots.size(), x, y)); }
	public Slot getSlot(int index) { return slots.get(index); }
}
