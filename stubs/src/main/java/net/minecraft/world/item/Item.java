// Stand-in for Minecraft: an item.
package net.minecraft.world.item;

import net.minecraft.resources.Identifier;

public record Item(Identifier id, String name, int maxDamage) {}
