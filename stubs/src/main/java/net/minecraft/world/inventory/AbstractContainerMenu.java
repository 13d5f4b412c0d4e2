// Stand-in for Minecraft: a menu's slots and the carried stack.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.world.item.ItemStack;

public class AbstractContainerMenu {
    public final List<Slot> slots = new ArrayList<>();
    public ItemStack carried = ItemStack.EMPTY;

    /** count own slots in rows of columns from x,y; the player's 27 and then 9 hotbar slots from playerY. */
    public AbstractContainerMenu(int count, int columns, int x, int y, int playerY) {
        for (int i = 0; i < count; i++) addSlot(x + i % columns * 18, y + i / columns * 18);
        for (int i = 0; i < 36; i++) addSlot(8 + i % 9 * 18, playerY + i / 9 * 18 + (i < 27 ? 0 : 4));
    }

    public Slot addSlot(int x, int y) {
        Slot slot = new Slot(slots.size(), x, y);
        slots.add(slot);
        return slot;
    }

    public Slot getSlot(int index) { return slots.get(index); }
}
