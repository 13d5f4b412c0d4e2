// Stand-in for Minecraft: a text field.
package net.minecraft.client.gui.components;

import java.util.function.Consumer;

import net.minecraft.client.gui.*;
import net.minecraft.client.input.KeyEvent;
import net.minecraft.network.chat.Component;

public class EditBox {
	protected int width, height;
	private final int x, y;
	private final Font font;
	private String value = "";
	private boolean bordered = true, visible = true, focused;
	private int textColor = 0xFFE0E0E0;
	private Consumer<String> responder = value -> {};

	public EditBox(Font font, int x, int y, int width, int height, Component message) {
		this.font = font; this.x = x; this.y = y; this.width = width; this.height = height;
	}

	public int getX() { return x; }
	public int getY() { return y; }
	public int getWidth() { return width; }
	public boolean isVisible() { return visible; }
	public void setVisible(boolean visible) { this.visible = visible; }
	public boolean isFocused() { return focused; }
	public void setFocused(boolean focused) { this.focused = focused; }
	public void setBordered(boolean bordered) { this.bordered = bordered; }
	public void setTextColor(int color) { textColor = color; }
	public void setResponder(Consumer<String> responder) { this.responder = responder; }
	public String getValue() { return value; }
	public void setValue(String value) { this.value = value; responder.accept(value); }
	public int getInnerWidth() { return bordered ? width - 8 : width; }
	public boolean isMouseOver(double mouseX, double mouseY) { return visible && mouseX >= x && mouseY >= y && mouseX < x + width && mouseY < y + height; }
	/**
	 * Appends at the end and returns true even when unfocused or hidden; Minecraft's EditBox types
	 * at the cursor, and only when visible, focused and editable.
	 */
	public boolean charTyped(char c) { setValue(value + c); return true; }
	/**
	 * Only backspace is handled here, always from the end.
	 */
	public boolean keyPressed(KeyEvent event) { if (event.key() == 259 && !value.isEmpty()) setValue(value.substring(0, value.length() - 1)); return event.key() == 259; }
	public final void extractRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) { if (visible) extractWidgetRenderState(graphics, mouseX, mouseY, a); }

	public void extractWidgetRenderState(GuiGraphicsExtractor graphics, int mouseX, int mouseY, float a) {
		if (bordered) graphics.fill(x - 1, y - 1, x + width + 1, y + height + 1, 0xFFA0A0A0);
		graphics.drawString(font, value, bordered ? x + 4 : x, bordered ? y + (height - 8) / 2 : y, textColor);
	}
}
