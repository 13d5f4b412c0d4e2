// Stand-in for Minecraft: input kinds.
package com.mojang.blaze3d.platform;

public class InputConstants {
	public enum Type { KEYBOARD }
}
