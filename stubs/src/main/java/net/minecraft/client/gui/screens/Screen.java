// Stand-in for Minecraft: a click focuses the widget under it, which gets the keys.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.components.EditBox;
import net.minecraft.client.input.*;
import net.minecraft.network.chat.Component;

public abstract class Screen {
	protected final Component title;
	protected Font font = new Font();
	public int width, height;
	private final List<EditBox> children = new ArrayList<>();
	private EditBox focused;

	protected Screen(Component title) { this.title = title; }
	public void init(int width, int height) { this.width = width; this.height = height; init(); }
	protected void init() {}
	public void tick() {}
	public void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {}
	protected <T extends EditBox> T addWidget(T widget) { children.add(widget); return widget; }
	public EditBox getFocused() { return focused; }
	public boolean charTyped(char c) { return focused != null && focused.charTyped(c); }
	public void onClose() { Minecraft.getInstance().setScreen(null); }

	public void setFocused(EditBox widget) {
		if (focused != null) focused.setFocused(false);
		if (widget != null) widget.setFocused(true);
		focused = widget;
	}

	public boolean mouseClicked(MouseButtonEvent event, boolean doubleClick) {
		// A click here only moves focus, while Minecraft also passes the click on to the widget.
		children.stream().filter(child -> child.isMouseOver(event.x(), event.y())).findFirst().ifPresent(this::setFocused);
		return focused != null && focused.isMouseOver(event.x(), event.y());
	}

	public boolean keyPressed(KeyEvent event) {
		// 256 is GLFW's Escape key; unlike Minecraft, this stub has no shouldCloseOnEsc check and
		// no Tab focus cycling.
		if (event.key() == 256) onClose();
		return event.key() == 256 || focused != null && focused.keyPressed(event);
	}
}
