/*
 * Crafting recipe that turns a plain helmet into a headlamp. matches checks a fixed five-item
 * pattern counted from the input's top-left and requires every other slot to be empty. craft
 * builds the result from the bottom-centre helmet, switching it to the matching headlamp item when
 * FlashlightMod knows one and always adding the headlamp tag. method_8116 and method_8115 only
 * forward to craft and matches.
 */
package com.lorsafen.flashlight;

import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_7225;
import net.minecraft.class_7710;
import net.minecraft.class_9694;

public final class HeadlampUpgradeRecipe extends class_1852 {
	public HeadlampUpgradeRecipe(class_7710 category) {
		super(category);
	}

	public boolean matches(class_9694 input, class_1937 world) {
		// Inputs narrower or shorter than three fail here before any slot is read.
		if (input.method_59991() < 3 || input.method_59992() < 3) {
			return false;
		}
		// Flashlight at top center, helmet at bottom center, three items across the middle row
		return matchesStack(input, 1, 0, FlashlightMod::isFlashlight)
			&& matchesStack(input, 0, 1, stack -> stack.method_31574(class_1802.field_8276))
			&& matchesStack(input, 1, 1, stack -> stack.method_31574(class_1802.field_8777))
			&& matchesStack(input, 2, 1, stack -> stack.method_31574(class_1802.field_8276))
			&& matchesStack(input, 1, 2, HeadlampUpgradeRecipe::isPlainHelmet)
			&& allOtherSlotsEmpty(input);
	}

	public class_1799 craft(class_9694 input, class_7225.class_7874 lookup) {
		// Reads the helmet again instead of relying on matches, and returns the empty stack if it
		// is not a plain helmet.
		class_1799 helmet = itemAt(input, 1, 2);
		if (!isPlainHelmet(helmet)) {
			return class_1799.field_8037;
		}
		class_1792 headlampItem = FlashlightMod.headlampItemFor(helmet.method_7909());
		// With no mapped headlamp item, for example a helmet not among the seven known ones, the
		// result is a one-item copy of the helmet itself.
		class_1799 result = headlampItem == null ? helmet.method_46651(1)
			: helmet.method_56701(headlampItem, 1);
		// Carries over the helmet's damage value, so a worn helmet stays just as worn after the
		// upgrade.
		result.method_7974(helmet.method_7919());
		result.method_7939(1);
		// The tag is what marks an unmapped helmet as a headlamp; mapped headlamp items already
		// qualify by their type.
		FlashlightMod.putBooleanTag(result, FlashlightMod.HEADLAMP_TAG, true);
		return result;
	}

	@Override
	public boolean method_8113(int width, int height) {
		return width >= 3 && height >= 3;
	}

	@Override
	public class_1865<?> method_8119() {
		return FlashlightMod.HEADLAMP_UPGRADE_RECIPE;
	}

	/**
	 * Scans the whole input and allows items only in the five pattern slots; for a 3x3 grid that
	 * leaves the four corners, which must be empty.
	 */
	private static boolean allOtherSlotsEmpty(class_9694 input) {
		for (int y = 0; y < input.method_59992(); y++) {
			for (int x = 0; x < input.method_59991(); x++) {
				boolean required = (x == 1 && y == 0) || (x == 0 && y == 1)
					|| (x == 1 && y == 1) || (x == 2 && y == 1) || (x == 1 && y == 2);
				if (!required && !itemAt(input, x, y).method_7960()) {
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Out-of-range coordinates count as no match instead of reading outside the input.
	 */
	private static boolean matchesStack(class_9694 input, int x, int y, StackPredicate predicate) {
		if (x >= input.method_59991() || y >= input.method_59992()) {
			return false;
		}
		return predicate.test(itemAt(input, x, y));
	}

	private static class_1799 itemAt(class_9694 input, int x, int y) {
		return input.method_59985(x, y);
	}

	/**
	 * True only for helmet-slot armor that is not already a headlamp, whether by item type or by
	 * tag.
	 */
	private static boolean isPlainHelmet(class_1799 stack) {
		return stack.method_7909() instanceof class_1738 armorItem
			&& armorItem.method_48398() == class_1738.class_8051.field_41934
			&& !FlashlightMod.isHeadlamp(stack);
	}

	@Override
	public class_1799 method_8116(class_9694 input, class_7225.class_7874 lookup) {
		return craft(input, lookup);
	}

	@Override
	public boolean method_8115(class_9694 input, class_1937 world) {
		return matches(input, world);
	}

	@FunctionalInterface
	private interface StackPredicate {
		boolean test(class_1799 stack);
	}
}
