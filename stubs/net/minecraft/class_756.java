// Stand-in for Minecraft's BuiltinModelItemRenderer, which GeckoLib's item renderer extends.
package net.minecraft;

public class class_756 {
}
