// Stand-in for Fabric API's KeyBindingHelper: keeps the mods' key bindings so that the host can
// hand a pressed key to them.
package net.fabricmc.fabric.api.client.keybinding.v1;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_304;

public final class KeyBindingHelper {
	private static final List<class_304> BINDINGS = new ArrayList<>();

	public static class_304 registerKeyBinding(class_304 binding) {
		BINDINGS.add(binding);
		return binding;
	}

	/** Host: a key (a GLFW key code) went down. */
	public static void press(int keyCode) {
		BINDINGS.forEach(binding -> binding.onKeyPressed(keyCode));
	}
}
