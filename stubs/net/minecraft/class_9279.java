// Stand-in for Minecraft's NbtComponent: an unchangeable compound kept as a stack's custom data.
package net.minecraft;

import java.util.function.Consumer;

public final class class_9279 {
	private final class_2487 nbt;

	private class_9279(class_2487 nbt) {
		this.nbt = nbt;
	}

	public class_2487 method_57461() {
		return this.nbt.method_10553();
	}

	// Edits a copy of the stack's custom data (an empty compound when it has none) and sets it back.
	public static void method_57452(class_9331<class_9279> type, class_1799 stack, Consumer<class_2487> editor) {
		class_9279 current = stack.method_57824(type);
		class_2487 nbt = current == null ? new class_2487() : current.method_57461();
		editor.accept(nbt);
		stack.method_57379(type, new class_9279(nbt));
	}

	@Override
	public String toString() {
		return this.nbt.toString();
	}
}
