/*
 * Declares a shared system toast identifier, MISSING_CLOTH_CONFIG, for callers to pass when
 * showing or replacing that toast.
 */
package me.Azz_9.durability_alert.client.gui.components.toasts;

import net.minecraft.client.gui.components.toasts.SystemToast;

import org.jetbrains.annotations.NotNull;

public class CustomToastId {

    @NotNull
    public static final SystemToast.SystemToastId MISSING_CLOTH_CONFIG = new SystemToast.SystemToastId();
}
