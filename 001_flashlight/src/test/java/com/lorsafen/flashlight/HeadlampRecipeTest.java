/*
 * Crafts a 3x3 grid through the server's recipe manager to check the headlamp upgrade. The pattern
 * built by upgradeGrid turns a known helmet into its headlamp item with one count and the same
 * damage. Any other helmet keeps its item and gets the headlamp flag. Any change to the pattern,
 * an item that is not a helmet, or a helmet that already is a headlamp gives an empty result.
 */
package com.lorsafen.flashlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_9694;

import org.junit.jupiter.api.Test;

class HeadlampRecipeTest extends HostTest {
	@Test
	void upgradeGivesTheHelmetsHeadlampOrTagsAHelmetThatHasNone() {
		Map<class_1792, class_1792> headlamps = Map.of(class_1802.field_8267, FlashlightMod.LEATHER_HEADLAMP_HELMET,
			class_1802.field_8283, FlashlightMod.CHAINMAIL_HEADLAMP_HELMET, class_1802.field_8743, FlashlightMod.IRON_HEADLAMP_HELMET,
			class_1802.field_8862, FlashlightMod.GOLDEN_HEADLAMP_HELMET, class_1802.field_8805, FlashlightMod.DIAMOND_HEADLAMP_HELMET,
			class_1802.field_22027, FlashlightMod.NETHERITE_HEADLAMP_HELMET, class_1802.field_8090, FlashlightMod.TURTLE_HEADLAMP_HELMET);
		headlamps.forEach((helmet, headlamp) -> {
			// The input is a stack of 2 with 17 damage; the result has count 1 and damage 17, so
			// the wear carries over but the count does not.
			class_1799 worn = new class_1799(helmet, 2);
			worn.method_7974(17);
			class_1799 result = craft(upgradeGrid(worn));
			assertSame(headlamp, result.method_7909());
			assertEquals(1, result.method_7947());
			assertEquals(17, result.method_7919());
		});

		// An armor item built outside the mod's list has no headlamp counterpart, so the recipe
		// keeps the item and sets the enabled flag instead.
		class_1792 modded = new class_1738(class_1740.field_7892, class_1738.class_8051.field_41934, new class_1792.class_1793());
		class_1799 tagged = craft(upgradeGrid(new class_1799(modded)));
		assertSame(modded, tagged.method_7909());
		assertTrue(FlashlightMod.isHeadlampEnabled(tagged));
		// Crafting the tagged helmet again gives an empty stack, because its flag already makes it
		// a headlamp.
		assertTrue(craft(upgradeGrid(tagged)).method_7960(), "a tagged helmet is already a headlamp");
	}

	@Test
	void upgradeNeedsExactlyItsPatternAndAPlainHelmet() {
		List<class_1799> extra = upgradeGrid(new class_1799(class_1802.field_8743));
		// Slot 0 is otherwise empty, so filling it breaks the exact match.
		extra.set(0, new class_1799(class_1802.field_8276));
		assertTrue(craft(extra).method_7960(), "an extra item");
		List<class_1799> moved = upgradeGrid(flashlight());
		// The flashlight stays in slot 7 and the helmet goes to slot 1.
		moved.set(1, new class_1799(class_1802.field_8743));
		assertTrue(craft(moved).method_7960(), "flashlight and helmet swapped");
		assertTrue(craft(upgradeGrid(new class_1799(class_1802.field_8276))).method_7960(), "not a helmet");
		assertTrue(craft(upgradeGrid(new class_1799(FlashlightMod.IRON_HEADLAMP_HELMET))).method_7960(), "already a headlamp");
	}

	/** Flashlight top centre, string, slime ball, string across the middle, the helmet bottom centre. */
	private static List<class_1799> upgradeGrid(class_1799 helmet) {
		// nCopies fills all nine slots with empty stacks, and wrapping it in an ArrayList makes
		// the list settable.
		List<class_1799> grid = new ArrayList<>(Collections.nCopies(9, class_1799.field_8037));
		grid.set(1, flashlight());
		grid.set(3, new class_1799(class_1802.field_8276));
		grid.set(4, new class_1799(class_1802.field_8777));
		grid.set(5, new class_1799(class_1802.field_8276));
		grid.set(7, helmet);
		return grid;
	}

	private class_1799 craft(List<class_1799> grid) {
		return this.server.method_3772().craft(new class_9694(3, 3, grid), this.world);
	}
}
