// Stand-in for Minecraft's VertexConsumer; the stand-in draws nothing, so it has no members.
package net.minecraft;

public interface class_4588 {
}
