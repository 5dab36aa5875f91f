package com.lorsafen.flashlight;

import net.minecraft.class_1922;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_265;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2758;
import net.minecraft.class_3218;
import net.minecraft.class_3726;
import net.minecraft.class_4970;
import net.minecraft.class_5819;

/**
 * The invisible light that a beam places. It can be neither seen nor targeted, and it gives light
 * at its level.
 */
public final class FlashlightLightBlock extends class_2248 {
	public static final class_2758 LEVEL = class_2758.method_11867("level", 0, 15);

	public FlashlightLightBlock(class_4970.class_2251 settings) {
		super(settings);
		this.method_9590(this.method_9595().method_11664().method_11657(LEVEL, 15));
	}

	@Override
	protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
		builder.method_11667(LEVEL);
	}

	@Override
	public void method_9514(class_2680 state, class_3218 world, class_2338 pos, class_5819 random) {
		// A light that no beam tracks was left behind (a crash, a reload), so it removes itself.
		if (!FlashlightEvents.isTrackedLight(world.method_27983(), pos)) {
			world.method_8650(pos, false);
		}
	}

	@Override
	public class_2464 method_9604(class_2680 state) {
		return class_2464.field_11455;
	}

	@Override
	public class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context) {
		return class_259.method_1073();
	}
}
