// Stand-in for Fabric API: key registration.
package net.fabricmc.fabric.api.client.keymapping.v1;

import net.minecraft.client.KeyMapping;

public class KeyMappingHelper {
	public static KeyMapping registerKeyMapping(KeyMapping keyMapping) {
		KeyMapping.ALL.add(keyMapping);
		return keyMapping;
	}
}
