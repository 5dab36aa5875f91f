/*
 * Gives GeckoLib fixed geometry, texture and animation locations for FlashlightItem; each getter
 * ignores its argument and returns the same constant, so every flashlight shares one model.
 */
package com.lorsafen.flashlight.client;

import com.lorsafen.flashlight.FlashlightItem;
import com.lorsafen.flashlight.FlashlightMod;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.GeoModel;

public final class FlashlightItemModel extends GeoModel<FlashlightItem> {
	/**
	 * Built with FlashlightMod.id, so all three paths resolve under that mod's namespace.
	 */
	private static final class_2960 MODEL = FlashlightMod.id("geo/flashlight.geo.json");
	private static final class_2960 TEXTURE = FlashlightMod.id("textures/item/flashlight_texture.png");
	private static final class_2960 ANIMATION = FlashlightMod.id("animations/flashlight.animation.json");

	@Override
	public class_2960 getModelResource(FlashlightItem animatable) {
		return MODEL;
	}

	@Override
	public class_2960 getTextureResource(FlashlightItem animatable) {
		return TEXTURE;
	}

	@Override
	public class_2960 getAnimationResource(FlashlightItem animatable) {
		return ANIMATION;
	}
}
