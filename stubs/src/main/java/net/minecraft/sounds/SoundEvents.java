// Stand-in for Minecraft: sounds.
package net.minecraft.sounds;

import net.minecraft.resources.Identifier;

public class SoundEvents {
	public static final Identifier ANVIL_LAND = Identifier.parse("block.anvil.land");
}
