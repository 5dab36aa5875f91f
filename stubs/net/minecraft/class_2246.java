// Stand-in for Minecraft's Blocks: the vanilla blocks that the mod, the example and the tests name.
package net.minecraft;

public final class class_2246 {
	public static final class_2248 field_10124 = register("air", class_4970.class_2251.method_9637().method_26250());
	public static final class_2248 field_10340 = register("stone", class_4970.class_2251.method_9637());

	private static class_2248 register(String name, class_4970.class_2251 settings) {
		return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655("minecraft", name), new class_2248(settings));
	}
}
