/*
 * Registers a toggle key binding (default GLFW_KEY_I) and checks it at the end of every client
 * tick. Each press makes sendToggleCommand pick a slot and send "flashlighttoggle <slot>" as a
 * command, where the slot is main, off or helmet.
 */
package com.lorsafen.flashlight.client;

import com.lorsafen.flashlight.FlashlightMod;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_1304;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

public final class FlashlightClient implements ClientModInitializer {
	/**
	 * Assigned in onInitializeClient before the tick callback is registered, so the callback never
	 * sees it unset.
	 */
	private static class_304 toggleKey;

	@Override
	public void onInitializeClient() {
		toggleKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.flashlight.toggle", class_3675.class_307.field_1668, GLFW.GLFW_KEY_I, "key.categories.flashlight"));
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Repeats until method_1436 returns false, so several presses within one tick each
			// send their own command.
			while (toggleKey.method_1436()) {
				sendToggleCommand(client);
			}
		});
	}

	// Toggles the first flashlight found: main hand, then off hand, then a headlamp in the head slot.
	private static void sendToggleCommand(class_310 client) {
		// Sends nothing while either field is null.
		if (client.field_1724 == null || client.field_1724.field_3944 == null) {
			return;
		}

		String target = null;
		if (FlashlightMod.isFlashlight(client.field_1724.method_6047())) {
			target = "main";
		} else if (FlashlightMod.isFlashlight(client.field_1724.method_6079())) {
			target = "off";
		} else if (FlashlightMod.isHeadlamp(client.field_1724.method_6118(class_1304.field_6169))) {
			target = "helmet";
		}

		// Nothing is sent if no slot matched; a flashlight in the off hand plus a worn headlamp
		// sends "flashlighttoggle off".
		if (target != null) {
			client.field_1724.field_3944.method_45731("flashlighttoggle " + target);
		}
	}
}
