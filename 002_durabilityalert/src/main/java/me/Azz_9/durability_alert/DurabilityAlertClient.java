/*
 * Client entry point: loads durability_alert.json from the Fabric config folder straight away and,
 * only when cloth-config is not loaded, registers a CLIENT_STARTED listener. That listener shows a
 * system toast through the started client's toast manager, which is why it waits for the client
 * instead of running here.
 */
package me.Azz_9.durability_alert;

import me.Azz_9.durability_alert.client.gui.components.toasts.CustomToastId;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientLifecycleEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.client.gui.components.toasts.SystemToast;
import net.minecraft.network.chat.Component;

public class DurabilityAlertClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        Config.load(FabricLoader.getInstance().getConfigDir().resolve("durability_alert.json"));

        // Without Cloth Config the settings are edited in the file
        if (!FabricLoader.getInstance().isModLoaded("cloth-config"))
            ClientLifecycleEvents.CLIENT_STARTED.register(client -> SystemToast.add(client.getToastManager(), CustomToastId.MISSING_CLOTH_CONFIG,
                    Component.translatable("toast.durability_alert.title"), Component.translatable("toast.durability_alert.missing_cloth_config")));
    }
}
