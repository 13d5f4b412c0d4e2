// Stand-in for Minecraft: the toasts.
package net.minecraft.client.gui.components.toasts;

public class ToastManager {}
