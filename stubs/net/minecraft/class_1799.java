// Stand-in for Minecraft's ItemStack: an item, a count, damage and data components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class class_1799 {
	public static final class_1799 field_8037 = new class_1799(null, 0);
	private final class_1792 item;
	private int count;
	private int damage;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1935 item) {
		this(item, 1);
	}

	public class_1799(class_1935 item, int count) {
		this.item = item == null ? null : item.method_8389();
		this.count = count;
	}

	public boolean method_7960() {
		return this.item == null || this.count <= 0;
	}

	public class_1792 method_7909() {
		return this.item;
	}

	public boolean method_31574(class_1792 item) {
		return this.item == item;
	}

	public int method_7947() {
		return this.count;
	}

	public void method_7939(int count) {
		this.count = count;
	}

	public int method_7919() {
		return this.damage;
	}

	/**
	 * Stores any value; the game clamps damage between 0 and the stack's maximum damage.
	 */
	public void method_7974(int damage) {
		this.damage = damage;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_57824(class_9331<? extends T> type) {
		return (T) this.components.get(type);
	}

	/**
	 * Returns the value just set, where the game returns the component's previous value.
	 */
	public <T> T method_57379(class_9331<? super T> type, T value) {
		this.components.put(type, value);
		return value;
	}

	public class_1799 method_46651(int count) {
		return this.method_56701(this.item, count);
	}

	// Damage is a component in the game, so it moves with the others.
	public class_1799 method_56701(class_1935 item, int count) {
		class_1799 copy = new class_1799(item, count);
		copy.damage = this.damage;
		copy.components.putAll(this.components);
		return copy;
	}
}
