// Stand-in for Minecraft: a stack with damage and an extra tooltip line.
package net.minecraft.world.item;

import java.util.List;

import net.minecraft.network.chat.Component;

public class ItemStack {
	public static final ItemStack EMPTY = new ItemStack(Items.AIR);
	private final Item item;
	private int damage;
	public Component lore;

	public ItemStack(Item item) { this.item = item; }

	public Item getItem() { return item; }
	public boolean is(Item other) { return item == other; }
	/**
	 * Stacks here have no count, so only air is empty; Minecraft also treats a count of zero or
	 * less as empty.
	 */
	public boolean isEmpty() { return item == Items.AIR; }
	public boolean isDamageableItem() { return item.maxDamage() > 0; }
	public int getMaxDamage() { return item.maxDamage(); }
	public int getDamageValue() { return damage; }
	public void setDamageValue(int damage) { this.damage = damage; }
	public Component getHoverName() { return Component.literal(item.name()); }

	public List<Component> getTooltipLines() { return lore == null ? List.of(getHoverName()) : List.of(getHoverName(), lore); }

	public String toString() { return isEmpty() ? "empty" : item.id().path() + (damage > 0 ? "@" + damage : ""); }
}
