// Stand-in for Minecraft's RenderLayer; the stand-in draws nothing, so it has no members.
package net.minecraft;

public class class_1921 {
}
