// Stand-in for Minecraft's NbtCompound: named values; a missing boolean reads as false.
package net.minecraft;

import java.util.TreeMap;

public final class class_2487 {
	private final TreeMap<String, Object> values = new TreeMap<>();

	public boolean method_10577(String key) {
		return Boolean.TRUE.equals(this.values.get(key));
	}

	public void method_10556(String key, boolean value) {
		this.values.put(key, value);
	}

	public class_2487 method_10553() {
		class_2487 copy = new class_2487();
		copy.values.putAll(this.values);
		return copy;
	}

	@Override
	public String toString() {
		return this.values.toString();
	}
}
