/*
 * Watches server slot updates for the player's own inventory menu and alerts when a damageable
 * item there loses durability. The hook runs before the game applies the packet, so the menu still
 * holds the old stack to compare with the incoming one.
 */
package me.Azz_9.durability_alert.mixin;

import com.mojang.blaze3d.systems.RenderSystem;

import me.Azz_9.durability_alert.CommonClass;
import me.Azz_9.durability_alert.Config;

import net.minecraft.client.multiplayer.ClientPacketListener;
import net.minecraft.network.protocol.game.ClientboundContainerSetSlotPacket;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameType;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(ClientPacketListener.class)
public abstract class ClientPacketListenerMixin {

    /**
     * Checks the guards first, then calls CommonClass.pingPlayer only for an in-range, filtered
     * damage increase; it never cancels or alters the packet.
     */
    @SuppressWarnings("deprecation")
    @Inject(
            method = "handleContainerSetSlot",
            at = @At("HEAD")
    )
    private void onSetSlot(final ClientboundContainerSetSlotPacket packet, final CallbackInfo ci) {
        ItemStack stack = packet.getItem();

        // Container id 0 limits this to the player's inventory menu, and the slot check keeps
        // indices within 5–45, which keeps the later getSlot lookup in range; slots 0–4 are
        // ignored.
        if (
                !RenderSystem.isOnRenderThread() ||
                        !Config.INSTANCE.enabled ||
                        CommonClass.MINECRAFT.level == null ||
                        CommonClass.MINECRAFT.player == null ||
                        packet.getContainerId() != 0 ||
                        !this.durability_alert$checkableSlot(packet.getSlot()) ||
                        GameType.CREATIVE.equals(CommonClass.MINECRAFT.player.gameMode()) ||
                        GameType.SPECTATOR.equals(CommonClass.MINECRAFT.player.gameMode()) ||
                        stack.isEmpty() ||
                        !stack.isDamageableItem()
        ) {
            return;
        }
        ItemStack oldStack = CommonClass.MINECRAFT.player.inventoryMenu.getSlot(packet.getSlot()).getItem();

        // compare the item's damage before and after the packet arrives,
        // only an increase in damage (a loss of durability) is of interest
        int newDamageValue = stack.getDamageValue();
        int oldDamageValue = oldStack.getDamageValue();
        // Example: a pickaxe going from damage 100 to 101 passes, while a repair from 101 to 100
        // or a different item arriving in the slot does not.
        if (
                // the slot must still hold the same item
                stack.is(oldStack.getItem()) &&
                        oldStack.isDamageableItem() &&
                        newDamageValue > oldDamageValue &&
                        CommonClass.isDurabilityUnderThreshold(stack) &&
                        // check if this item is in the list and proceed to
                        // check if it should be pinged
                        switch (Config.INSTANCE.listType) {
                            // With WHITELIST only listed items alert; with BLACKLIST every item
                            // except listed ones does.
                            case WHITELIST ->
                                    Config.INSTANCE.itemList.contains(stack.getItem());
                            case BLACKLIST ->
                                    !Config.INSTANCE.itemList.contains(stack.getItem());
                        } &&
                        (
                                !durability_alert$isArmorSlot(packet.getSlot())
                                        || Config.INSTANCE.checkArmorPieces
                                        || Config.INSTANCE.checkElytraOnly && stack.is(Items.ELYTRA)
                        )
        ) {
            // Non-armor slots always get here; armor slots only with checkArmorPieces, or with
            // checkElytraOnly for an elytra, since && binds before ||.
            CommonClass.pingPlayer(stack);
        }
    }

    /**
     * True for indices 5 to 45 inclusive: armor, main inventory, hotbar or offhand.
     */
    @Unique
    private boolean durability_alert$checkableSlot(final int slot) {
        return this.durability_alert$isArmorSlot(slot)
                || this.durability_alert$isInventorySlot(slot)
                || this.durability_alert$isHotBarSlot(slot)
                || this.durability_alert$isOffhandSlot(slot);
    }

    // slot indices of the player's inventory menu
    @Unique
    private boolean durability_alert$isArmorSlot(final int slot) {
        // Indices 5 to 8; e.g. slot 7 counts as armor, so the armor settings gate it.
        return 5 <= slot &&
                slot < 9;
    }

    @Unique
    private boolean durability_alert$isInventorySlot(final int slot) {
        // Indices 9 to 35, 27 slots.
        return 9 <= slot &&
                slot < 36;
    }

    @Unique
    private boolean durability_alert$isHotBarSlot(final int slot) {
        // Indices 36 to 44, nine slots.
        return 36 <= slot &&
                slot < 45;
    }

    @Unique
    private boolean durability_alert$isOffhandSlot(final int slot) {
        // Only index 45, which the armor settings never gate.
        return 45 == slot;
    }
}
