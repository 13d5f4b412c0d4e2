// Stand-in for Minecraft: the render thread is the one that started the game.
package com.mojang.blaze3d.systems;

public class RenderSystem {
    public static Thread renderThread;

    @Deprecated
    public static boolean isOnRenderThread() { return Thread.currentThread() == renderThread; }
}
