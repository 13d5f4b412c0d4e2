// Stand-in for Minecraft: a mouse click.
package net.minecraft.client.input;

public record MouseButtonEvent(double x, double y) {}
