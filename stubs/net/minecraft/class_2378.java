// Stand-in for Minecraft's Registry: values kept under their ids, in registration order.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class class_2378<T> {
	private final Map<class_2960, T> byId = new LinkedHashMap<>();
	private final Map<T, class_2960> ids = new LinkedHashMap<>();

	public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T value) {
		if (registry.byId.putIfAbsent(id, value) != null) {
			throw new IllegalStateException("Duplicate registration " + id);
		}
		registry.ids.put(value, id);
		return value;
	}

	/**
	 * Unknown ids give null; the game's item and block registries give air instead.
	 */
	public T method_10223(class_2960 id) {
		return this.byId.get(id);
	}

	public class_2960 method_10221(T value) {
		return this.ids.get(value);
	}

	public Set<class_2960> method_10235() {
		return this.byId.keySet();
	}
}
