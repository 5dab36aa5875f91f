/*
 * Helmet-slot armor item that keeps the texture name given at registration and returns it from a
 * getter; FlashlightMod.isHeadlamp counts every instance as a headlamp.
 */
package com.lorsafen.flashlight;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_6880;

public final class HeadlampHelmetItem extends class_1738 {
	private final String armorTextureName;

	public HeadlampHelmetItem(class_6880<class_1741> material, String armorTextureName, class_1792.class_1793 settings) {
		super(material, class_1738.class_8051.field_41934, settings);
		this.armorTextureName = armorTextureName;
	}

	public String getArmorTextureName() {
		return armorTextureName;
	}
}
