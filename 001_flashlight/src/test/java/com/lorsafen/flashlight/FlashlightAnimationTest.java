package com.lorsafen.flashlight;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1799;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoItemRenderer;

class FlashlightAnimationTest extends HostTest {
	@Test
	void drawnFlashlightShowsTheBoneAndIdleLoopOfItsState() {
		class_1799 stack = flashlight();
		assertEquals(List.of("animation main_controller: loop Flashlight_On_Idle", "bone Flashlight_On"), render(stack));
		FlashlightMod.toggleFlashlight(stack);
		assertEquals(List.of("animation main_controller: loop Flashlight_Off_Idle", "bone Flashlight_Off"), render(stack));
	}

	/** Draws the stack as the client does, through the renderer the item hands out. */
	static List<String> render(class_1799 stack) {
		List<GeoItemRenderer<?>> renderer = new ArrayList<>();
		((FlashlightItem) stack.method_7909()).createGeoRenderer(provider -> renderer.add((GeoItemRenderer<?>) provider.getGeoItemRenderer()));
		return renderer.get(0).render(stack);
	}
}
