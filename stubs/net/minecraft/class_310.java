// Stand-in for Minecraft's MinecraftClient: the client of an integrated server, with its player.
package net.minecraft;

public final class class_310 {
	public class_746 field_1724;
}
