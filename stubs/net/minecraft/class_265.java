// Stand-in for Minecraft's VoxelShape, a block's shape; the stand-in world draws none.
package net.minecraft;

public final class class_265 {
}
