// Stand-in for Minecraft: a click swaps carried and slot stacks, a drag fills an empty slot.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.Component;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen implements MenuAccess<T> {
	protected final T menu;
	protected int imageWidth = 176, imageHeight = 166, titleLabelX = 8, titleLabelY = 6, leftPos, topPos;
	protected Slot hoveredSlot;

	protected AbstractContainerScreen(T menu, Component title) { super(title); this.menu = menu; }
	public T getMenu() { return menu; }
	protected void init() { leftPos = (width - imageWidth) / 2; topPos = (height - imageHeight) / 2; }
	public void tick() {}

	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
		extractContents(graphics, mouseX, mouseY, a);
		if (hoveredSlot != null && hoveredSlot.hasItem()) graphics.setTooltipForNextFrame(font, hoveredSlot.getItem().getTooltipLines(), mouseX, mouseY);
	}

	protected void extractContents(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
		hoveredSlot = getHoveredSlot(mouseX, mouseY);
		graphics.translate(leftPos, topPos);
		menu.slots.forEach(slot -> extractSlot(graphics, slot));
		extractSlotHighlightFront(graphics);
		graphics.translate(-leftPos, -topPos);
	}

	protected void extractSlot(GuiGraphicsExtractor graphics, Slot slot) {
		ItemStack stack = slot.getItem();
		if (!stack.isEmpty()) graphics.renderItem(stack, slot.x, slot.y);
	}

	protected void extractSlotHighlightFront(GuiGraphicsExtractor graphics) {}

	protected boolean isHovering(int x, int y, int width, int height, double mouseX, double mouseY) {
		mouseX -= leftPos + x;
		mouseY -= topPos + y;
		return mouseX >= -1 && mouseX < width + 1 && mouseY >= -1 && mouseY < height + 1;
	}

	protected boolean isHovering(Slot slot, double mouseX, double mouseY) { return isHovering(slot.x, slot.y, 16, 16, mouseX, mouseY); }

	protected Slot getHoveredSlot(double mouseX, double mouseY) {
		return menu.slots.stream().filter(slot -> isHovering(slot, mouseX, mouseY) && slot.isActive()).findFirst().orElse(null);
	}

	/**
	 * The stub swaps stacks directly, while Minecraft sends the click through slotClicked and the
	 * game mode, which also handle shift, right and double clicks.
	 */
	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		if (super.mouseClicked(event, doubleClick)) return true;
		Slot slot = getHoveredSlot(event.x(), event.y());
		if (slot == null) return false;
		ItemStack carried = menu.carried;
		menu.carried = slot.getItem();
		slot.set(carried);
		return true;
	}

	/**
	 * The whole carried stack drops into one empty slot; Minecraft spreads it over the dragged
	 * slots when the button is released.
	 */
	public boolean mouseDragged(MouseButtonEvent event, double dragX, double dragY) {
		Slot slot = getHoveredSlot(event.x(), event.y());
		if (slot == null || slot.hasItem()) return false;
		slot.set(menu.carried);
		menu.carried = ItemStack.EMPTY;
		return true;
	}

	public boolean mouseReleased(MouseButtonEvent event) { return getHoveredSlot(event.x(), event.y()) != null; }

	public boolean keyPressed(KeyEvent event) {
		return super.keyPressed(event);
	}
}
