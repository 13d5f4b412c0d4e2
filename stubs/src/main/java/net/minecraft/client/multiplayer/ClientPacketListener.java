// Stand-in for Minecraft: applies the server's packets.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;

public class ClientPacketListener {
	public void handleContainerSetSlot(ClientboundContainerSetSlotPacket packet) {
		// The container id is ignored here and the inventory menu is always written; Minecraft
		// checks the id first.
		Minecraft.getInstance().player.inventoryMenu.getSlot(packet.getSlot()).set(packet.getItem());
	}
}
