// Stand-in for Minecraft: sets a slot of the inventory menu.
package net.minecraft.network.protocol.game;

import net.minecraft.world.item.ItemStack;

public record ClientboundContainerSetSlotPacket(int getContainerId, int getSlot, ItemStack getItem) {}
