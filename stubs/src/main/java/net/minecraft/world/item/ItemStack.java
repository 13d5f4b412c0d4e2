// Stand-in for Minecraft: a stack with its damage and an optional tooltip line.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.network.chat.Component;

public class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(Items.AIR);
    private final Item item;
    private int damage;
    public Component lore;

    public ItemStack(Item item) { this.item = item; }

    public Item getItem() { return item; }
    public boolean is(Item other) { return item == other; }
    public boolean isEmpty() { return item == Items.AIR; }
    public boolean isDamageableItem() { return item.maxDamage() > 0; }
    public int getMaxDamage() { return item.maxDamage(); }
    public int getDamageValue() { return damage; }
    public void setDamageValue(int damage) { this.damage = damage; }
    public Component getHoverName() { return Component.literal(item.name()); }

    public List<Component> getTooltipLines() {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        if (lore != null) lines.add(lore);
        return lines;
    }

    public String toString() { return isEmpty() ? "empty" : item.id().path() + (damage > 0 ? "@" + damage : ""); }
}
