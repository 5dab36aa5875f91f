// Stand-in for Minecraft's VertexConsumerProvider; the stand-in draws nothing, so it has no members.
package net.minecraft;

public interface class_4597 {
}
