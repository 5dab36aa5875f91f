// Stand-in for Minecraft's Property: a named state property with its allowed values; nothing here
// reads the name.
package net.minecraft;

import java.util.Collection;

public abstract class class_2769<T extends Comparable<T>> {
	protected class_2769(String name) {
	}

	public abstract Collection<T> method_11898();
}
