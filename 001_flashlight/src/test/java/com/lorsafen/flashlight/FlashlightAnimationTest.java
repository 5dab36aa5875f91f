/*
 * Checks that the flashlight's rendered bone and animation follow its enabled flag. A new stack
 * shows its idle loop, the toggle command triggers a switch animation on one stack instance that
 * plays once, and a toggled copy does not restart the equip animation. Every render goes through
 * the renderer the item itself hands out, so a stack is drawn the way the client would draw it.
 */
package com.lorsafen.flashlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1268;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1802;

import org.junit.jupiter.api.Test;

import software.bernie.geckolib.renderer.GeoItemRenderer;

class FlashlightAnimationTest extends HostTest {
	@Test
	void drawnFlashlightShowsTheBoneAndIdleLoopOfItsState() {
		class_1799 stack = flashlight();
		// A new flashlight starts enabled, so its first render is the On bone and On idle loop;
		// one toggle turns both to Off.
		assertEquals(List.of("animation main_controller: loop Flashlight_On_Idle", "bone Flashlight_On"), render(stack));
		FlashlightMod.toggleFlashlight(stack);
		assertEquals(List.of("animation main_controller: loop Flashlight_Off_Idle", "bone Flashlight_Off"), render(stack));
	}

	@Test
	void toggleCommandTriggersTheSwitchAnimationOnThatStacksInstance() throws Exception {
		class_1799 main = hold(this.steve, class_1304.field_6173, flashlight());
		class_1799 off = hold(this.steve, class_1304.field_6171, flashlight());
		command(this.steve, "flashlighttoggle main");
		assertEquals(List.of("animation main_controller: play Flashlight_Off_Animatiom, then loop Flashlight_Off_Idle", "bone Flashlight_Off"), render(main));
		// Rendering the same stack again with no new command gives only the idle loop, so the
		// render that plays a triggered animation uses it up.
		assertEquals("animation main_controller: loop Flashlight_Off_Idle", render(main).get(0), "a trigger plays once");
		// The off-hand stack was never toggled and still loops the On idle, so the trigger reached
		// only the main-hand instance.
		assertEquals("animation main_controller: loop Flashlight_On_Idle", render(off).get(0));
		command(this.steve, "flashlighttoggle main");
		assertEquals("animation main_controller: play Flashlight_On_Animatiom, then loop Flashlight_On_Idle", render(main).get(0));
	}

	@Test
	void aToggleDoesNotRestartTheEquipAnimationButAnotherItemDoes() {
		class_1799 before = flashlight();
		// The second stack is made from the first and then toggled, so the two differ in the
		// enabled flag.
		class_1799 after = before.method_46651(1);
		FlashlightMod.toggleFlashlight(after);
		FlashlightItem item = (FlashlightItem) FlashlightMod.FLASHLIGHT;
		assertFalse(item.allowComponentsUpdateAnimation(this.steve, class_1268.field_5808, before, after));
		assertTrue(item.allowComponentsUpdateAnimation(this.steve, class_1268.field_5808, before, new class_1799(class_1802.field_8743)));
	}

	/** Draws the stack as the client does, through the renderer the item hands out. */
	static List<String> render(class_1799 stack) {
		// The renderer is collected in a list because createGeoRenderer hands it over through a
		// callback instead of returning it; get(0) fails if the callback never ran.
		List<GeoItemRenderer<?>> renderer = new ArrayList<>();
		((FlashlightItem) stack.method_7909()).createGeoRenderer(provider -> renderer.add((GeoItemRenderer<?>) provider.getGeoItemRenderer()));
		return renderer.get(0).render(stack);
	}
}
