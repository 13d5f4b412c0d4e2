// Stand-in for Minecraft: a hopper.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class HopperScreen extends AbstractContainerScreen<AbstractContainerMenu> {
	/**
	 * Unlike Minecraft, this builds its own 5-slot menu instead of taking one.
	 */
	public HopperScreen(Component title) { super(new AbstractContainerMenu(5, 5, 44, 20, 51), title); }
}
