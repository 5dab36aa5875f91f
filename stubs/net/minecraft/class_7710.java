// Stand-in for Minecraft's CraftingRecipeCategory, named as in recipe files.
package net.minecraft;

public enum class_7710 {
	field_40248,
	field_40249,
	field_40250,
	field_40251;

	static final String[] NAMES = {"building", "redstone", "equipment", "misc"};
}
