// Stand-in for Minecraft's Registries: the registries the mod fills, with the vanilla entries it names.
package net.minecraft;

public final class class_7923 {
	public static final class_2378<class_2248> field_41175 = new class_2378<>();
	public static final class_2378<class_1792> field_41178 = new class_2378<>();
	public static final class_2378<class_3414> field_41172 = new class_2378<>();
	public static final class_2378<class_1865<?>> field_41189 = new class_2378<>();

	static {
		// Vanilla blocks and items register when their holders load, as the game's bootstrap does.
		try {
			Class.forName(class_2246.class.getName());
			Class.forName(class_1802.class.getName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
