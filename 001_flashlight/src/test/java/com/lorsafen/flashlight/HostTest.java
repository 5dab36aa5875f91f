/*
 * Gives every test a shared host. A static block runs every main entrypoint and then every client
 * one, once when the class first loads. Each test instance builds its own server, joins Steve and
 * takes his world, and the server stops after each test. The helpers run commands, fill slots,
 * make flashlights and read a world's light blocks.
 */
package com.lorsafen.flashlight;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

import org.junit.jupiter.api.AfterEach;

/**
 * Starts the mod as the host does, once: its entrypoints from the Fabric Loader stand-in. Each test
 * gets a fresh server with Steve at 0.5 64 0.5 looking south.
 */
abstract class HostTest {
	static {
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		// Client entrypoints run after the main ones, so what the main side registered is already
		// in place.
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
	}

	/**
	 * Field initializers run in order for each instance, so Steve joins this very server and the
	 * world is read from him.
	 */
	protected final MinecraftServer server = new MinecraftServer();
	protected final class_3222 steve = this.server.join("Steve");
	protected final class_3218 world = this.steve.method_51469();

	@AfterEach
	void stopServer() {
		// Runs even when a test has already stopped the server itself, as one beam test does.
		this.server.stop();
	}

	protected int command(class_3222 player, String command) throws CommandSyntaxException {
		return this.server.execute(new class_2168(player), command);
	}

	/**
	 * Returns the same stack so a test can keep a handle on it to toggle or check later.
	 */
	protected static class_1799 hold(class_3222 player, class_1304 slot, class_1799 stack) {
		player.method_5673(slot, stack);
		return stack;
	}

	protected static class_1799 flashlight() {
		return new class_1799(FlashlightMod.FLASHLIGHT);
	}

	/** The light blocks of a world and their levels. */
	protected static Map<class_2338, Integer> lights(class_3218 world) {
		Map<class_2338, Integer> lights = new HashMap<>();
		// Only blocks that are the flashlight light are kept, each mapped to its LEVEL.
		world.blocks.forEach((pos, state) -> {
			if (state.method_27852(FlashlightMod.FLASHLIGHT_LIGHT)) {
				lights.put(pos, state.method_11654(FlashlightLightBlock.LEVEL));
			}
		});
		return lights;
	}
}
