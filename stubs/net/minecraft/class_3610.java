// Stand-in for Minecraft's FluidState. The stand-in world has no fluids, so every state is empty.
package net.minecraft;

public final class class_3610 {
	public boolean method_15769() {
		return true;
	}
}
