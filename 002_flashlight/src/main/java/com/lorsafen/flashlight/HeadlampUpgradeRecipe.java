/*
 * Special crafting recipe that turns a plain helmet into a headlamp. matches checks a fixed
 * five-slot pattern in the grid's top-left 3x3 and requires every other slot to be empty. craft
 * builds the result from the helmet at (1,2), and the two numbered overrides simply delegate to
 * craft and matches. Grid coordinates map to slots row by row as x + y * width.
 */
package com.lorsafen.flashlight;

import net.minecraft.class_1738;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1852;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_5455;
import net.minecraft.class_7710;
import net.minecraft.class_8566;

public final class HeadlampUpgradeRecipe extends class_1852 {
	public HeadlampUpgradeRecipe(class_2960 id, class_7710 category) {
		super(id, category);
	}

	// Flashlight on top, two middle items flanking the center, plain helmet at the bottom.
	public boolean matches(class_8566 inventory, class_1937 world) {
		// The pattern is fixed to columns and rows 0 to 2, so it is not found if shifted right or
		// down in a larger grid.
		return inventory.method_17398() >= 3 && inventory.method_17397() >= 3
			&& matchesStack(inventory, 1, 0, FlashlightMod::isFlashlight)
			&& matchesStack(inventory, 0, 1, stack -> stack.method_31574(class_1802.field_8276))
			&& matchesStack(inventory, 1, 1, stack -> stack.method_31574(class_1802.field_8777))
			&& matchesStack(inventory, 2, 1, stack -> stack.method_31574(class_1802.field_8276))
			&& matchesStack(inventory, 1, 2, HeadlampUpgradeRecipe::isPlainHelmet)
			&& allOtherSlotsEmpty(inventory);
	}

	public class_1799 craft(class_8566 inventory, class_5455 registryManager) {
		class_1799 helmet = itemAt(inventory, 1, 2);
		if (!isPlainHelmet(helmet)) {
			return class_1799.field_8037;
		}

		class_1792 headlampItem = FlashlightMod.headlampItemFor(helmet.method_7909());
		// Helmets with no dedicated headlamp item are copied as they are and then marked only
		// through HEADLAMP_TAG.
		class_1799 result = headlampItem == null ? helmet.method_7972() : new class_1799(headlampItem);
		// Copying the helmet's tag and damage keeps its stored data and wear. HEADLAMP_TAG is
		// added afterwards so the copied tag cannot overwrite it.
		if (helmet.method_7985()) {
			result.method_7980(helmet.method_7969().method_10553());
		}
		result.method_7974(helmet.method_7919());
		result.method_7939(1);
		result.method_7948().method_10556(FlashlightMod.HEADLAMP_TAG, true);
		return result;
	}

	@Override
	public boolean method_8113(int width, int height) {
		// Only grids at least 3 by 3 can hold the pattern.
		return width >= 3 && height >= 3;
	}

	@Override
	public class_1865<?> method_8119() {
		return FlashlightMod.HEADLAMP_UPGRADE_RECIPE;
	}

	private static boolean allOtherSlotsEmpty(class_8566 inventory) {
		for (int y = 0; y < inventory.method_17397(); y++) {
			for (int x = 0; x < inventory.method_17398(); x++) {
				// Exactly the five pattern cells are exempt; any item elsewhere, including outside
				// the 3x3 in a wider grid, fails the match.
				boolean required = (x == 1 && y == 0)
					|| (x == 0 && y == 1)
					|| (x == 1 && y == 1)
					|| (x == 2 && y == 1)
					|| (x == 1 && y == 2);
				if (!required && !itemAt(inventory, x, y).method_7960()) {
					return false;
				}
			}
		}

		return true;
	}

	private static boolean matchesStack(class_8566 inventory, int x, int y, StackPredicate predicate) {
		// The bounds check keeps itemAt from reading a slot index that falls into the next row in
		// a narrower grid.
		if (x >= inventory.method_17398() || y >= inventory.method_17397()) {
			return false;
		}

		return predicate.test(itemAt(inventory, x, y));
	}

	private static class_1799 itemAt(class_8566 inventory, int x, int y) {
		// Row-major index: with width 3, the helmet cell (1,2) is slot 1 + 2*3 = 7.
		return inventory.method_5438(x + y * inventory.method_17398());
	}

	private static boolean isPlainHelmet(class_1799 stack) {
		// Already-upgraded helmets fail here, so the recipe never applies twice to one helmet.
		return stack.method_7909() instanceof class_1738 armorItem
			&& armorItem.method_48398() == class_1738.class_8051.field_41934
			&& !FlashlightMod.isHeadlamp(stack);
	}

	@Override
	public class_1799 method_8116(class_8566 inventory, class_5455 registryManager) {
		return craft(inventory, registryManager);
	}

	@Override
	public boolean method_8115(class_8566 inventory, class_1937 world) {
		return matches(inventory, world);
	}

	@FunctionalInterface
	private interface StackPredicate {
		boolean test(class_1799 stack);
	}
}
