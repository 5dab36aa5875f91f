/*
 * Helmet-type armor item that also keeps the texture name it was registered with; the item type
 * alone makes a stack a headlamp in FlashlightMod.isHeadlamp.
 */
package com.lorsafen.flashlight;

import net.minecraft.class_1738;
import net.minecraft.class_1741;
import net.minecraft.class_1792;

public final class HeadlampHelmetItem extends class_1738 {
	private final String armorTextureName;

	public HeadlampHelmetItem(class_1741 material, String armorTextureName, class_1792.class_1793 settings) {
		super(material, class_1738.class_8051.field_41934, settings);
		this.armorTextureName = armorTextureName;
	}

	public String getArmorTextureName() {
		return this.armorTextureName;
	}
}
