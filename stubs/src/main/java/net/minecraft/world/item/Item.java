// Stand-in for Minecraft: an item.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public class Item {
    public final Identifier id;
    public final String name;
    public final int maxDamage;

    public Item(String id, String name, int maxDamage) {
        this.id = Identifier.parse(id);
        this.name = name;
        this.maxDamage = maxDamage;
    }
}
