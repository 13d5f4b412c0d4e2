// Stand-in for Minecraft: a chest.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

public class ContainerScreen extends AbstractContainerScreen<AbstractContainerMenu> {
	public ContainerScreen(Component title) {
		// Unlike Minecraft, this builds its own 27-slot menu instead of being given one.
		super(new AbstractContainerMenu(27, 9, 8, 18, 85), title);
		imageHeight = 168;
	}
}
