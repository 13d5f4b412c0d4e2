// Stand-in for Fabric API: fired after the entrypoints.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;

public class ClientLifecycleEvents {
	public static final Event<ClientStarted> CLIENT_STARTED = new Event<>();

	public interface ClientStarted {
		void onClientStarted(Minecraft client);
	}

	/**
	 * Only stores listeners; Fabric's Event also gives an invoker to fire them.
	 */
	public static class Event<T> extends ArrayList<T> {
		public void register(T listener) { add(listener); }
	}
}
