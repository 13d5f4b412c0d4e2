// Stand-in for Minecraft: a font of 6 px wide characters.
package net.minecraft.client.gui;

public class Font {
	public int width(String text) { return text.length() * 6; }
}
