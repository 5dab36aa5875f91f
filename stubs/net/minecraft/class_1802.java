// Stand-in for Minecraft's Items: the vanilla items that the mod, the example and the tests name.
package net.minecraft;

public final class class_1802 {
	public static final class_1792 field_8276 = register("string", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8777 = register("slime_ball", new class_1792(new class_1792.class_1793()));
	public static final class_1792 field_8267 = helmet("leather_helmet", class_1740.field_7897);
	public static final class_1792 field_8283 = helmet("chainmail_helmet", class_1740.field_7887);
	public static final class_1792 field_8743 = helmet("iron_helmet", class_1740.field_7892);
	public static final class_1792 field_8862 = helmet("golden_helmet", class_1740.field_7895);
	public static final class_1792 field_8805 = helmet("diamond_helmet", class_1740.field_7889);
	public static final class_1792 field_22027 = helmet("netherite_helmet", class_1740.field_21977);
	public static final class_1792 field_8090 = helmet("turtle_helmet", class_1740.field_7890);

	private static class_1792 helmet(String name, class_6880<class_1741> material) {
		// Helmets get plain settings, without the durability the game gives each armor material.
		return register(name, new class_1738(material, class_1738.class_8051.field_41934, new class_1792.class_1793()));
	}

	private static class_1792 register(String name, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("minecraft", name), item);
	}
}
