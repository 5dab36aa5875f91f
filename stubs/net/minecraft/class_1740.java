// Stand-in for Minecraft's ArmorMaterials: the vanilla materials of the seven helmets.
package net.minecraft;

/**
 * These holders are built without arguments; the game's carry registered material data.
 */
public final class class_1740 {
	public static final class_6880<class_1741> field_7897 = new class_6880<>();
	public static final class_6880<class_1741> field_7887 = new class_6880<>();
	public static final class_6880<class_1741> field_7892 = new class_6880<>();
	public static final class_6880<class_1741> field_7895 = new class_6880<>();
	public static final class_6880<class_1741> field_7889 = new class_6880<>();
	public static final class_6880<class_1741> field_7890 = new class_6880<>();
	public static final class_6880<class_1741> field_21977 = new class_6880<>();
}
