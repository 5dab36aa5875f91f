// Stand-in for Minecraft's RegistryEntry: a holder of a registered value, compared by identity.
package net.minecraft;

public final class class_6880<T> {
}
