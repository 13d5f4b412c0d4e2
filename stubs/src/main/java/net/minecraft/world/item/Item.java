// Stand-in for Minecraft: an item; maxDamage is 0 for one that takes no damage.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public record Item(Identifier id, String name, int maxDamage) {}
