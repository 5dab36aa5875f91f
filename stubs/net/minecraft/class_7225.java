// Stand-in for Minecraft's RegistryWrapper; the stand-in server passes no lookup to recipes.
package net.minecraft;

public interface class_7225 {
	interface class_7874 {
	}
}
