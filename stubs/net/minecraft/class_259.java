// Stand-in for Minecraft's VoxelShapes: the empty shape and the full cube.
package net.minecraft;

public final class class_259 {
	static final class_265 FULL_CUBE = new class_265();
	private static final class_265 EMPTY = new class_265();

	public static class_265 method_1073() {
		return EMPTY;
	}
}
