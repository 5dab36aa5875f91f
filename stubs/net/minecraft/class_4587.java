// Stand-in for Minecraft's MatrixStack; the stand-in draws nothing, so it has no members.
package net.minecraft;

public class class_4587 {
}
