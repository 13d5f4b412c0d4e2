// Stand-in for Minecraft.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;

/**
 * This stub takes any menu and no player inventory, unlike Minecraft's CraftingScreen.
 */
public class CraftingScreen extends AbstractContainerScreen<AbstractContainerMenu> {
	public CraftingScreen(AbstractContainerMenu menu, Component title) { super(menu, title); }
}
