// Stand-in for Fabric API: fired after the entrypoints.
package net.fabricmc.fabric.api.client.event.lifecycle.v1;

import java.util.*;

import net.minecraft.client.Minecraft;

public class ClientLifecycleEvents {
    public static final Event<ClientStarted> CLIENT_STARTED = new Event<>();

    public interface ClientStarted {
        void onClientStarted(Minecraft client);
    }

    public static class Event<T> {
        public final List<T> listeners = new ArrayList<>();

        public void register(T listener) { listeners.add(listener); }
    }
}
