/*
 * Attaches a search bar to container screens and makes their slots follow the query. init builds a
 * SearchBox and a SearchManager unless the screen is the inventory, crafting or creative screen or
 * its mode is DISABLED. Every later hook does nothing while csb_searchManager is null. In any mode
 * but sort, container slots that do not match are covered over. In sort mode the matches are shown
 * packed into the first container slots: drawing, hovering, clicking and releasing map display
 * position i to the i-th result, and dragging onto container slots is blocked while a search is
 * active.
 */
package cgcm.chestsearchbar.mixin.client;

import cgcm.chestsearchbar.SearchManager;
import cgcm.chestsearchbar.config.Config;
import cgcm.chestsearchbar.config.Mode;
import cgcm.chestsearchbar.gui.SearchBox;
import cgcm.chestsearchbar.input.Keybindings;
import cgcm.chestsearchbar.util.ContainerUtil;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.client.gui.screens.inventory.CraftingScreen;
import net.minecraft.client.gui.screens.inventory.CreativeModeInventoryScreen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.client.gui.screens.inventory.MenuAccess;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.client.input.MouseButtonEvent;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(AbstractContainerScreen.class)
public abstract class AbstractContainerScreenMixin<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {

    @Shadow
    protected final T menu;
    @Shadow
    protected int imageWidth;
    @Shadow
    protected int titleLabelX;
    @Shadow
    protected int titleLabelY;
    @Shadow
    protected int leftPos;
    @Shadow
    protected int topPos;
    @Shadow
    protected Slot hoveredSlot;
    /**
     * Stays null for screens that init skipped, which is why every hook checks it first.
     */
    @Unique
    private SearchManager csb_searchManager;
    /**
     * Static, so one timestamp is shared by every screen. It records the last click on the search
     * bar so mouseClicked can spot a second click within 200 ms.
     */
    @Unique
    private static long lastClick;

    @Shadow
    protected abstract boolean isHovering(int pX, int pY, int pWidth, int pHeight, double pMouseX, double pMouseY);
    @Shadow
    protected abstract boolean isHovering(Slot pSlot, double pMouseX, double pMouseY);
    @Shadow
    protected abstract Slot getHoveredSlot(double mouseX, double mouseY);

    protected AbstractContainerScreenMixin(T menu, Component title) {
        super(title);
        this.menu = menu;
    }

    // On init function we create the search bar and the search manager
    @Inject(method = "init", at = @At("TAIL"))
    private void init(CallbackInfo callbackInfo) {
        // The cast goes through Object because at compile time the mixin class is not a subtype of
        // AbstractContainerScreen.
        AbstractContainerScreen<?> instance = (AbstractContainerScreen<?>)(Object)this;
        Mode mode = Config.getMode(instance, ContainerUtil.getMenuSize(menu.slots.size()));
        if ((instance instanceof CreativeModeInventoryScreen) || (instance instanceof InventoryScreen)
                || (instance instanceof CraftingScreen) || mode == Mode.DISABLED)
            return;

        // The bar is aligned vertically with the title label.
        int pY = this.topPos + this.titleLabelY;
        int barWidth, pX;

        if (Config.detachSearchBar) {
            // Detached, the bar is 60% of the image width, centred on the whole screen and placed
            // 20 px above the title, but never above y = 1. For example, an image width of 176
            // gives a bar width of 105, and on a screen 400 wide that gives pX = 200 - 52 = 148.
            barWidth = (int) (imageWidth * 0.6);
            pX = (this.width / 2) - (barWidth / 2);
            pY = Math.max(pY - 20, 1);
        } else {
            // Attached, the bar starts 3 px after the title text. Unicode control characters are
            // stripped before measuring, and a blank title adds no offset. For example, with
            // leftPos 100, titleLabelX 8 and a title 40 px wide, pX is 151. finalPos is then 100 +
            // 176 - 8 = 268 and barWidth is 118.
            pX = this.leftPos + this.titleLabelX + (title.getString().isBlank() ? 0 : font.width(title.getString().replaceAll("\\p{C}", "")) + 3);
            // Limit width
            int finalPos = (this.leftPos + imageWidth - titleLabelX);
            // The cap keeps the bar at least 33 px wide even when the title is long.
            pX = Math.min(pX, finalPos - 32);
            barWidth = finalPos - pX + 1;
        }

        EditBox searchBar = new SearchBox(this.font, pX + 1, pY, barWidth, 12, Config.detachSearchBar);
        csb_searchManager = new SearchManager(instance, searchBar, mode);
        // addWidget registers the bar for input and focus only. onRender draws it.
        this.addWidget(searchBar);
    }

    // After the inventory is drawn we draw bar and hover slots
    @Inject(method = "extractRenderState", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;extractContents(Lnet/minecraft/client/gui/GuiGraphicsExtractor;IIF)V",
            shift = At.Shift.AFTER))
    private void onRender(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a, CallbackInfo ci) {
        if (csb_searchManager == null)
            return;

        // The bar is drawn after extractContents, so it appears above the slots and items.
        csb_searchManager.getSearchBar().extractRenderState(graphics, mouseX, mouseY, a);

        // We want to check for hovered slot only if search is activated.
        // We need to apply getHoveredSlot only on sort mode.
        if (!csb_searchManager.shouldUseSearch() || !csb_searchManager.isSortMode())
            return;

        // Any active container slot under the mouse is hovered as the result at the same position,
        // so the tooltip and highlight match the item shown there. For example, with two results,
        // hovering position 1 selects result 1, and hovering position 3 clears the hover.
        for (int i = 0; i < csb_searchManager.getMenuSize(); i++) {
            Slot posSlot = menu.getSlot(i);
            if ((this.isHovering(posSlot.x, posSlot.y, 16, 16, mouseX, mouseY)) && posSlot.isActive()) {
                if (i < csb_searchManager.getSearchResult().size())
                    this.hoveredSlot = csb_searchManager.getSearchResult().get(i);
                else
                    this.hoveredSlot = null;
            }
        }
    }

    // we want to cover the inventory items for slots that do not match in filter mode
    @Inject(method = "extractContents", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;extractSlotHighlightFront(Lnet/minecraft/client/gui/GuiGraphicsExtractor;)V",
            shift = At.Shift.AFTER))
    private void onRenderContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a, CallbackInfo ci) {
        if ((csb_searchManager == null) || !csb_searchManager.shouldUseSearch() || csb_searchManager.isSortMode())
            return;

        // Only slots with index below the menu size are checked, so the player's inventory is
        // never covered.
        for (int i = 0; i < csb_searchManager.getMenuSize(); i++) {
            Slot posSlot = menu.getSlot(i);
            // We cover slot that do not match the search result
            if (!csb_searchManager.getSearchResult().contains(posSlot))
                graphics.fillGradient(posSlot.x, posSlot.y, posSlot.x + 16, posSlot.y + 16, -1275068416, -1275068416);
        }
    }

    // On item sort mode we want to get the item of the searchResult. Else it is the same as vanilla.
    @Redirect(method = "extractSlot", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/inventory/Slot;getItem()Lnet/minecraft/world/item/ItemStack;"))
    private ItemStack redirectGetItem(Slot slot) {
        int index = slot.index;
        // This swaps only what is drawn in container slots while sorting; the slot's contents are
        // untouched. For example, if the results are [slot 5, slot 12], index 0 draws slot 5's
        // item, index 1 draws slot 12's, and index 2 onward draws nothing.
        if (csb_searchManager != null && csb_searchManager.shouldUseSearch() && csb_searchManager.isSortMode() && index < csb_searchManager.getMenuSize()) {
            if (csb_searchManager.getSearchResult().size() > index)
                return csb_searchManager.getSearchResult().get(index).getItem();
            else
                return ItemStack.EMPTY;
        }
        // Player slots, non-sort modes and an empty or hidden bar all keep vanilla drawing.
        return slot.getItem();
    }

    // Clicking outside the search bar removes its focus
    @Inject(method = "mouseClicked", at = @At("HEAD"))
    private void mouseClicked(MouseButtonEvent event, boolean doubleClick, CallbackInfoReturnable<Boolean> cir) {
        if (csb_searchManager == null)
            return;

        EditBox searchBar = csb_searchManager.getSearchBar();
        // Any click outside the bar drops its focus and goes on to vanilla handling. A click
        // inside the bar goes on to the double-click check.
        if (!searchBar.isMouseOver(event.x(), event.y())) {
            if (this.getFocused() == searchBar)
                this.setFocused(null);
            return;
        }

        long time = System.currentTimeMillis();
        long deltaTime = time - lastClick;
        // Clear search on double click on search bar
        if (deltaTime < 200 && searchBar.isFocused() && !csb_searchManager.isBarEmpty()) {
            searchBar.setValue("");
            SearchManager.search = "";
        }
        // Updated on every click inside the bar, including the clearing click, so a third quick
        // click starts a new pair.
        lastClick = time;
    }

    @Inject(method = "keyPressed", at = @At("HEAD"), cancellable = true)
    private void keyPressed(KeyEvent event, CallbackInfoReturnable<Boolean> cir) {
        if (csb_searchManager == null)
            return;

        EditBox searchBar = csb_searchManager.getSearchBar();
        // If the bar is focused but hidden, keys are not consumed and reach the screen as usual.
        if (searchBar.isFocused()) {
            // While the bar is focused and visible, every key except Escape (256) goes to the bar
            // and is consumed, so screen shortcuts do not fire while typing.
            if (event.key() != 256 && searchBar.isVisible()) {
                searchBar.keyPressed(event);
                cir.setReturnValue(true);
            }

        // If not focused we want to toggle key
        } else if (Keybindings.TOGGLE_SEARCH_BAR_KEY.matches(event)) {
            // Toggling stores the new state in SearchManager.enabled for the next screen.
            // refreshResults also runs so the text colour matches the current query straight away.
            boolean isVisible = !searchBar.isVisible();
            searchBar.setVisible(isVisible);
            SearchManager.enabled = isVisible;
            csb_searchManager.refreshResults(searchBar.getValue());
        }
    }

    @Inject(method = "tick", at = @At("TAIL"))
    private void tick(CallbackInfo ci) {
        // Refresh results every tick while a search is active
        if (csb_searchManager != null)
            csb_searchManager.tick();
    }

    // In sort mode, dragging over container slots is disabled while searching
    @Redirect(method = "mouseDragged", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;getHoveredSlot(DD)Lnet/minecraft/world/inventory/Slot;"))
    private Slot mouseDragged(AbstractContainerScreen<?> instance, double x, double y) {
        // Returning null makes vanilla dragging find no container slot while sorted results are
        // shown, because the displayed items do not sit in their real slots.
        Slot slot = getHoveredSlot(x, y);
        if (csb_searchManager != null && csb_searchManager.isSortMode() && csb_searchManager.shouldUseSearch() && slot != null && slot.index < csb_searchManager.getMenuSize())
            return null;

        return slot;
    }

    /**
     * Clicks use the same position-to-result mapping as hovering, so a click acts on the slot
     * whose item is drawn there.
     */
    @Redirect(method = "mouseClicked", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;getHoveredSlot(DD)Lnet/minecraft/world/inventory/Slot;"))
    private Slot mouseClicked(AbstractContainerScreen<?> instance, double x, double y) {
        return csb_findSlot(x, y);
    }

    // On click or mouse released we want to reimplement getHoveredSlot() to shift the allowed items in sort mode
    @Redirect(method = "mouseReleased", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/screens/inventory/AbstractContainerScreen;getHoveredSlot(DD)Lnet/minecraft/world/inventory/Slot;"))
    private Slot mouseReleased(AbstractContainerScreen<?> instance, double x, double y) {
        return csb_findSlot(x, y);
    }

    // Reimplemented getHoveredSlot() to shift the allowed items in sort mode
    @Unique
    private Slot csb_findSlot(double x, double y) {
        // In sort mode with an active search, a click or release over container position i targets
        // result i. A position past the end of the results targets no slot.
        if (csb_searchManager != null && csb_searchManager.isSortMode() && csb_searchManager.shouldUseSearch()) {
            for (int i = 0; i < csb_searchManager.getMenuSize(); i++) {
                Slot slot = this.menu.getSlot(i);
                if (this.isHovering(slot, x, y) && slot.isActive()) {
                    if (i < csb_searchManager.getSearchResult().size())
                        return csb_searchManager.getSearchResult().get(i);
                    else
                        return null;
                }
            }
        }
        // Player-inventory slots, and every case with no active sort search, use vanilla slot
        // lookup.
        return this.getHoveredSlot(x, y);
    }

}
