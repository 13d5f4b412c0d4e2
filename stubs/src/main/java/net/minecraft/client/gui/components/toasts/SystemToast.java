// Stand-in for Minecraft: a toast.
package net.minecraft.client.gui.components.toasts;

import net.minecraft.network.chat.Component;

public class SystemToast {
	public static void add(ToastManager manager, SystemToastId id, Component title, Component message) {
		// Printed here; Minecraft queues it on the given manager to show on screen.
		System.out.println("toast: " + title.getString() + " - " + message.getString());
	}

	public static class SystemToastId {}
}
