// Stand-in for Minecraft's Random, passed to random ticks.
package net.minecraft;

public interface class_5819 {
}
