/*
 * Runs the mod by hand from standard input. main runs the entrypoints, prints every id in the
 * flashlight namespace for items, blocks, recipe serializers and sounds, then builds one Example
 * with its server and makes Steve the acting player. Each input line goes to act, which dispatches
 * on its first word and prints the outcome. After each line the sounds recorded in both worlds are
 * printed and cleared. The loop ends at end of input, or when act returns false after "stop".
 */
package com.lorsafen.flashlight.example;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_7706;
import net.minecraft.class_746;
import net.minecraft.class_7923;
import net.minecraft.class_9334;
import net.minecraft.class_9694;
import net.minecraft.server.MinecraftServer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.renderer.GeoItemRenderer;

/**
 * Plays the host's part: loads the mod from its fabric.mod.json as Fabric Loader would, starts a
 * server with the overworld and the nether, joins Steve, then takes one action a line from standard
 * input and prints what the mod did.
 */
public final class Example {
	private static final String USAGE = "actions: hold mainhand|offhand|head <item id>|empty · /<command> · press <key> · tick [n]"
		+ " · setblock <x> <y> <z> <block id> · look <yaw> <pitch> · player <name> · craft <nine item ids|empty>"
		+ " · tab tools|combat · render mainhand|offhand · leave · stop";
	/**
	 * Only these three names are accepted as slots; slot() rejects any other.
	 */
	private static final Map<String, class_1304> SLOTS = Map.of("mainhand", class_1304.field_6173, "offhand", class_1304.field_6171, "head", class_1304.field_6169);

	private final MinecraftServer server = new MinecraftServer();
	private final Map<String, class_3222> players = new HashMap<>();
	/**
	 * The acting player: "player" sets it and every other action uses it, so main sets Steve
	 * before reading any input.
	 */
	private class_3222 player;

	public static void main(String[] args) throws IOException {
		FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
		FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
		printRegistered("item", class_7923.field_41178);
		printRegistered("block", class_7923.field_41175);
		printRegistered("recipe serializer", class_7923.field_41189);
		printRegistered("sound", class_7923.field_41172);
		Example example = new Example();
		example.act("player Steve");
		System.out.println(USAGE);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		// Lines are trimmed because splitting " tick" on whitespace would give ["", "tick"] and
		// hit the empty case.
		for (String line = in.readLine(); line != null && example.act(line.trim()); line = in.readLine()) {
			// Sounds are printed after each line, including lines that only printed the usage.
			example.printSounds();
		}
	}

	private static void printRegistered(String kind, class_2378<?> registry) {
		registry.method_10235().stream().filter(id -> id.method_12836().equals("flashlight"))
			.forEach(id -> System.out.println("registered " + kind + " " + id));
	}

	/**
	 * Returns false once the server has stopped. A line that does not parse gets the usage line.
	 */
	private boolean act(String line) {
		// An empty line splits to [""], which the first case ignores.
		String[] words = line.split("\\s+");
		try {
			switch (words[0]) {
				case "" -> {
				}
				case "hold" -> {
					// A missing word throws ArrayIndexOutOfBoundsException, which the
					// RuntimeException catch turns into the usage line.
					class_1799 stack = words[2].equals("empty") ? class_1799.field_8037 : new class_1799(lookup(class_7923.field_41178, words[2]));
					this.player.method_5673(slot(words[1]), stack);
					System.out.println(this.player.name + " holds " + describe(stack) + " in " + words[1]);
				}
				case "press" -> {
					class_310 client = new class_310();
					client.field_1724 = new class_746(this.player);
					// GLFW's codes for letters and digits are their upper-case characters.
					KeyBindingHelper.press(Character.toUpperCase(words[1].charAt(0)));
					ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
					List<String> sent = client.field_1724.field_3944.sent;
					System.out.println(sent.isEmpty() ? "client sent nothing" : "client sent /" + String.join(", /", sent));
				}
				case "tick" -> {
					// "tick" alone runs one tick and "tick 3" runs three; zero or a negative count
					// runs none but still prints the lights.
					for (int i = words.length > 1 ? Integer.parseInt(words[1]) : 1; i > 0; i--) {
						this.server.tick();
					}
					// Only the acting player's world is printed.
					printLights(this.player.method_51469());
				}
				case "setblock" -> {
					class_2338 pos = new class_2338(Integer.parseInt(words[1]), Integer.parseInt(words[2]), Integer.parseInt(words[3]));
					class_2248 block = lookup(class_7923.field_41175, words[4]);
					this.player.method_51469().method_8652(pos, block.method_9564(), 3);
					System.out.println("set " + pos + " to " + words[4]);
				}
				case "look" -> {
					this.player.yaw = Float.parseFloat(words[1]);
					this.player.pitch = Float.parseFloat(words[2]);
				}
				case "player" -> {
					// computeIfAbsent reuses a player already joined under that name, so each name
					// joins once.
					this.player = this.players.computeIfAbsent(words[1], this.server::join);
					System.out.println(this.player.name + " at " + this.player.x + " " + this.player.y + " " + this.player.z + " acts");
				}
				case "craft" -> {
					List<class_1799> grid = new ArrayList<>();
					// Words 1 to 9 fill the grid row by row; fewer than nine words throws and
					// prints the usage.
					for (int i = 1; i <= 9; i++) {
						grid.add(words[i].equals("empty") ? class_1799.field_8037 : new class_1799(lookup(class_7923.field_41178, words[i])));
					}
					class_1799 result = this.server.method_3772().craft(new class_9694(3, 3, grid), this.player.method_51469());
					System.out.println("crafted " + describe(result));
				}
				case "tab" -> {
					FabricItemGroupEntries entries = new FabricItemGroupEntries();
					// Any tab name other than "tools" selects the combat tab.
					ItemGroupEvents.modifyEntriesEvent(words[1].equals("tools") ? class_7706.field_41060 : class_7706.field_40202).invoker().modifyEntries(entries);
					entries.items.forEach(item -> System.out.println("tab " + words[1] + ": " + class_7923.field_41178.method_10221(item)));
				}
				case "render" -> render(this.player.method_6118(slot(words[1])));
				case "leave" -> {
					// After "leave", this.player still refers to the departed player until a
					// "player" line picks another.
					this.server.disconnect(this.player);
					this.players.remove(this.player.name);
					System.out.println(this.player.name + " left");
				}
				case "stop" -> {
					// The server is stopped before printing, so the output shows which lights
					// remain in both worlds after stop.
					this.server.stop();
					printLights(this.server.method_3847(class_1937.field_25179));
					printLights(this.server.method_3847(class_1937.field_25180));
					return false;
				}
				default -> {
					// A first word that matches no case and has no leading slash throws, and the
					// catch below prints the usage.
					if (!words[0].startsWith("/")) {
						throw new IllegalArgumentException(words[0]);
					}
					// The slash is stripped before dispatch, and the number printed is the
					// command's return value, such as 1 for a toggle that worked and 0 for one
					// that found nothing.
					System.out.println("result " + this.server.execute(new class_2168(this.player), line.substring(1)));
				}
			}
		} catch (CommandSyntaxException e) {
			// Dispatcher errors print their own message instead of the usage line.
			System.out.println("error: " + e.getMessage());
		} catch (RuntimeException e) {
			System.out.println("? " + USAGE);
		}
		// Every action except "stop" keeps the loop going, even one that failed.
		return true;
	}

	private static class_1304 slot(String name) {
		class_1304 slot = SLOTS.get(name);
		if (slot == null) {
			throw new IllegalArgumentException(name);
		}
		return slot;
	}

	private static <T> T lookup(class_2378<T> registry, String id) {
		// A null lookup becomes IllegalArgumentException, so an unknown id prints the usage
		// instead of failing later on null.
		T value = registry.method_10223(class_2960.method_60654(id));
		if (value == null) {
			throw new IllegalArgumentException(id);
		}
		return value;
	}

	private static String describe(class_1799 stack) {
		// An empty stack is reported as "nothing" before its id is looked up.
		if (stack.method_7960()) {
			return "nothing";
		}
		return class_7923.field_41178.method_10221(stack.method_7909()) + " x" + stack.method_7947() + ", damage " + stack.method_7919()
			+ ", custom data " + stack.method_57824(class_9334.field_49628);
	}

	private static void render(class_1799 stack) {
		// Only GeoItem items have a renderer to ask, so any other item is reported as not
		// animated.
		if (!(stack.method_7909() instanceof GeoItem item)) {
			System.out.println("nothing animated in that hand");
			return;
		}
		List<GeoItemRenderer<?>> renderer = new ArrayList<>();
		item.createGeoRenderer(provider -> renderer.add((GeoItemRenderer<?>) provider.getGeoItemRenderer()));
		renderer.get(0).render(stack).forEach(System.out::println);
	}

	private void printSounds() {
		for (class_3218 world : List.of(this.server.method_3847(class_1937.field_25179), this.server.method_3847(class_1937.field_25180))) {
			world.sounds.forEach(sound -> System.out.println("sound " + sound));
			// Clearing after printing means each sound is printed once.
			world.sounds.clear();
		}
	}

	private static void printLights(class_3218 world) {
		// Lights are sorted by z, then y, then x, so for a player facing +z, as Steve starts, they
		// list from nearest to farthest.
		List<Map.Entry<class_2338, class_2680>> lights = world.blocks.entrySet().stream()
			.filter(entry -> class_7923.field_41175.method_10221(entry.getValue().method_26204()).toString().equals("flashlight:flashlight_light"))
			.sorted(Comparator.comparing((Map.Entry<class_2338, class_2680> entry) -> entry.getKey().method_10260())
				.thenComparing(entry -> entry.getKey().method_10264()).thenComparing(entry -> entry.getKey().method_10263()))
			.toList();
		System.out.println(lights.size() + " light blocks in " + world.method_27983());
		for (Map.Entry<class_2338, class_2680> entry : lights) {
			// The light value printed equals the block's LEVEL.
			System.out.println("  " + entry.getKey() + " " + entry.getValue().method_26213());
		}
	}
}
