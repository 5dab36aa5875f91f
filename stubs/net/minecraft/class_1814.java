// Stand-in for Minecraft's Rarity: uncommon, the one the mod names.
package net.minecraft;

public enum class_1814 {
	field_8907
}
