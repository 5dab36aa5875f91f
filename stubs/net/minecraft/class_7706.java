// Stand-in for Minecraft's ItemGroups: the keys of the Tools and Combat tabs.
package net.minecraft;

public final class class_7706 {
	public static final class_5321<class_1761> field_41060 = new class_5321<>(class_2960.method_60654("tools_and_utilities"));
	public static final class_5321<class_1761> field_40202 = new class_5321<>(class_2960.method_60654("combat"));
}
