/*
 * Holds the shared game instance and the two steps of an alert: the durability test, and the anvil
 * sound with an action-bar message giving what is left.
 */
package me.Azz_9.durability_alert;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ItemStack;

public class CommonClass {
    public static final Minecraft MINECRAFT = Minecraft.getInstance();

    public static boolean isDurabilityUnderThreshold(final ItemStack stack) {
        // Integer form of remaining/max ≤ threshold%: with max 250 and threshold 10, 25 left gives
        // 2500 ≤ 2500, true, but 26 gives 2600, false.
        return (stack.getMaxDamage() - stack.getDamageValue()) * 100 <= stack.getMaxDamage() * Config.INSTANCE.threshold;
    }

    public static void pingPlayer(final ItemStack stack) {
        MINECRAFT.player.playSound(SoundEvents.ANVIL_LAND, 1.0F, 1.0F);
        MINECRAFT.player.displayClientMessage(Component.translatable("message.durability_alert.low_durability",
                stack.getHoverName(), stack.getMaxDamage() - stack.getDamageValue()), true);
    }
}
