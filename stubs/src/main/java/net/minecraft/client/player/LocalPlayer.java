// Stand-in for Minecraft: the player.
package net.minecraft.client.player;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.GameType;

public class LocalPlayer {
	public final AbstractContainerMenu inventoryMenu = new AbstractContainerMenu(9, 1, 8, 8, 84);
	public GameType gameMode = GameType.SURVIVAL;

	public LocalPlayer() { inventoryMenu.addSlot(77, 62); }

	public GameType gameMode() { return gameMode; }
	public void playSound(Identifier sound, float volume, float pitch) { System.out.println("sound: " + sound); }
	/**
	 * The actionBar flag is ignored and every message is printed, while Minecraft shows it either
	 * in chat or on the action bar.
	 */
	public void displayClientMessage(Component message, boolean actionBar) { System.out.println("action bar: " + message.getString()); }
}
