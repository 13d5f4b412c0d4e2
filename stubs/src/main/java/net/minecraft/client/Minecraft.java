// Stand-in for Minecraft: the game.
package net.minecraft.client;

import net.minecraft.client.gui.components.toasts.ToastManager;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;

public class Minecraft {
	private static final Minecraft INSTANCE = new Minecraft();
	public LocalPlayer player;
	public Object level;
	public Screen screen;

	public static Minecraft getInstance() { return INSTANCE; }
	public ToastManager getToastManager() { return new ToastManager(); }

	public void setScreen(Screen screen) {
		this.screen = screen;
		// Always 320 by 240 here; Minecraft uses the window's scaled size.
		if (screen != null) screen.init(320, 240);
	}
}
