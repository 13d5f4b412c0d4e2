// Stand-in for Minecraft: the render thread started the game.
package com.mojang.blaze3d.systems;

public class RenderSystem {
	public static Thread renderThread;

	public static boolean isOnRenderThread() { return Thread.currentThread() == renderThread; }
}
