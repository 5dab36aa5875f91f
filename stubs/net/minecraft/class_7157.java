// Stand-in for Minecraft's CommandRegistryAccess; the stand-in server passes none.
package net.minecraft;

public interface class_7157 {
}
