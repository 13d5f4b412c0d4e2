// Stand-in for Minecraft: records a line per thing drawn.
package net.minecraft.client.gui;

import java.util.*;

import net.minecraft.network.chat.Component;
import net.minecraft.resources.Identifier;
import net.minecraft.world.item.ItemStack;

public class GuiGraphicsExtractor {
	public final List<String> lines = new ArrayList<>();
	private int offsetX, offsetY;

	public void translate(int x, int y) { offsetX += x; offsetY += y; }
	private String at(int x, int y) { return (x + offsetX) + "," + (y + offsetY); }
	/**
	 * Only corners are recorded: fill's colour and fillGradient's end colour are dropped, though
	 * Minecraft draws with both.
	 */
	public void fill(int x1, int y1, int x2, int y2, int color) { lines.add("border " + at(x1, y1) + " to " + at(x2, y2)); }
	public void fillGradient(int x1, int y1, int x2, int y2, int colorFrom, int colorTo) { lines.add(String.format("shade %s to %s #%08X", at(x1, y1), at(x2, y2), colorFrom)); }
	public void drawString(Font font, String text, int x, int y, int color) { lines.add(String.format("text \"%s\" at %s #%08X", text, at(x, y), color)); }
	public void renderItem(ItemStack stack, int x, int y) { lines.add("item " + stack + " at " + at(x, y)); }
	public void setTooltipForNextFrame(Font font, List<Component> lines, int x, int y) { this.lines.add("tooltip at " + at(x, y) + ": " + lines.stream().map(Component::getString).toList()); }

	public void blit(Identifier texture, int x, int y, float u, float v, int width, int height, int regionWidth, int regionHeight, int textureWidth, int textureHeight) {
		lines.add(String.format("texture %s at %s %dx%d from %.0f,%.0f %dx%d", texture, at(x, y), width, height, u, v, regionWidth, regionHeight));
	}
}
