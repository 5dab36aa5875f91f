/*
 * Draws FlashlightItem through GeckoLib with FlashlightItemModel, skipping one of two named bones
 * per frame according to the rendered stack's enabled flag, so the model shows either its lit or
 * unlit form.
 */
package com.lorsafen.flashlight.client;

import com.lorsafen.flashlight.FlashlightItem;
import com.lorsafen.flashlight.FlashlightMod;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public final class FlashlightItemRenderer extends GeoItemRenderer<FlashlightItem> {
	public FlashlightItemRenderer() {
		super(new FlashlightItemModel());
	}

	@Override
	public void renderRecursively(
			class_4587 poseStack,
			FlashlightItem animatable,
			GeoBone bone,
			class_1921 renderType,
			class_4597 bufferSource,
			class_4588 buffer,
			boolean isReRender,
			float partialTick,
			int packedLight,
			int packedOverlay,
			int color) {
		String boneName = bone.getName();
		// Read from the stack currently being rendered, so two flashlights in different states
		// each draw their own bone.
		boolean enabled = FlashlightMod.isFlashlightEnabled(this.getCurrentItemStack());
		// Only the bone matching the current on/off state is drawn.
		if ("Flashlight_On".equals(boneName) && !enabled || "Flashlight_Off".equals(boneName) && enabled) {
			// Skipping the super call also skips that bone's children; bones with any other name
			// always fall through and render.
			return;
		}
		super.renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, color);
	}
}
