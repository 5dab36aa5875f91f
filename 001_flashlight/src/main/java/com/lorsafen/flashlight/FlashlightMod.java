/*
 * Registers the flashlight item, seven headlamp helmets, a light block, a crafting recipe
 * serializer and two toggle sounds as static fields, so they enter the registries when the class
 * loads. onInitialize then adds the items to creative tabs, registers a toggle command, and hands
 * server tick, disconnect and stopping events to FlashlightEvents. On/off state lives on each
 * stack as boolean custom-data tags that are read and written through getBooleanTag and
 * putBooleanTag. The static helpers here are shared with the recipe and event code.
 * isUsingFlashlight combines both hands and the head slot into one lit-or-not answer.
 */
package com.lorsafen.flashlight;

import com.mojang.brigadier.arguments.StringArgumentType;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1740;
import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1814;
import net.minecraft.class_1865;
import net.minecraft.class_1866;
import net.minecraft.class_2170;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_3414;
import net.minecraft.class_3419;
import net.minecraft.class_4970;
import net.minecraft.class_6880;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import software.bernie.geckolib.animatable.GeoItem;

public final class FlashlightMod implements ModInitializer {
	public static final String MOD_ID = "flashlight";
	/**
	 * Stored as true when the flashlight is off, so a stack with no custom data reads as switched
	 * on.
	 */
	public static final String FLASHLIGHT_OFF_TAG = "FlashlightOff";
	/**
	 * Marks a helmet as a headlamp after the upgrade recipe; HeadlampHelmetItem stacks count as
	 * headlamps even without this tag.
	 */
	public static final String HEADLAMP_TAG = "FlashlightHeadlamp";
	/**
	 * Inverted like FLASHLIGHT_OFF_TAG, so a fresh headlamp with no tag reads as on.
	 */
	public static final String HEADLAMP_OFF_TAG = "FlashlightHeadlampOff";

	/**
	 * Limited to a stack of one, so the on/off tag and animation id belong to a single flashlight.
	 */
	public static final class_1792 FLASHLIGHT = registerItem("flashlight",
		new FlashlightItem(new class_1792.class_1793().method_7889(1).method_7894(class_1814.field_8907)));
	/**
	 * Each helmet pairs an armor material with the texture name that HeadlampHelmetItem exposes;
	 * registerHeadlampHelmet caps every one at a stack of one.
	 */
	public static final class_1792 LEATHER_HEADLAMP_HELMET = registerHeadlampHelmet(
		"leather_headlamp_helmet", class_1740.field_7897, "leather_layer_1", new class_1792.class_1793());
	public static final class_1792 CHAINMAIL_HEADLAMP_HELMET = registerHeadlampHelmet(
		"chainmail_headlamp_helmet", class_1740.field_7887, "chainmail_layer_1", new class_1792.class_1793());
	public static final class_1792 IRON_HEADLAMP_HELMET = registerHeadlampHelmet(
		"iron_headlamp_helmet", class_1740.field_7892, "iron_layer_1", new class_1792.class_1793());
	public static final class_1792 GOLDEN_HEADLAMP_HELMET = registerHeadlampHelmet(
		"golden_headlamp_helmet", class_1740.field_7895, "gold_layer_1", new class_1792.class_1793());
	public static final class_1792 DIAMOND_HEADLAMP_HELMET = registerHeadlampHelmet(
		"diamond_headlamp_helmet", class_1740.field_7889, "diamond_layer_1", new class_1792.class_1793());
	public static final class_1792 NETHERITE_HEADLAMP_HELMET = registerHeadlampHelmet(
		"netherite_headlamp_helmet", class_1740.field_21977, "netherite_layer_1",
		new class_1792.class_1793().method_24359());
	public static final class_1792 TURTLE_HEADLAMP_HELMET = registerHeadlampHelmet(
		"turtle_headlamp_helmet", class_1740.field_7890, "turtle_layer_1", new class_1792.class_1793());
	/**
	 * The light level comes from the block state's LEVEL property, so one block type can give off
	 * any level that property holds.
	 */
	public static final class_2248 FLASHLIGHT_LIGHT = class_2378.method_10230(class_7923.field_41175, id("flashlight_light"), new FlashlightLightBlock(
		class_4970.class_2251.method_9637()
			.method_26250()
			.method_51371()
			.method_9634()
			.method_22488()
			.method_9640()
			.method_9631(state -> state.method_11654(FlashlightLightBlock.LEVEL))
			.method_42327()));
	/**
	 * HeadlampUpgradeRecipe returns this serializer from method_8119, linking recipe instances
	 * back to this registration.
	 */
	public static final class_1865<HeadlampUpgradeRecipe> HEADLAMP_UPGRADE_RECIPE =
		class_2378.method_10230(class_7923.field_41189, id("headlamp_upgrade"), new class_1866<>(HeadlampUpgradeRecipe::new));
	/**
	 * Each sound event uses the same id as its registry key.
	 */
	public static final class_3414 FLASHLIGHT_ON_SOUND = class_2378.method_10230(class_7923.field_41172, id("flashlight_on"), class_3414.method_47908(id("flashlight_on")));
	public static final class_3414 FLASHLIGHT_OFF_SOUND = class_2378.method_10230(class_7923.field_41172, id("flashlight_off"), class_3414.method_47908(id("flashlight_off")));

	@Override
	public void onInitialize() {
		// The flashlight goes into one creative tab and all seven headlamp helmets into another,
		// in the same material order as their registration.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).register(entries -> entries.method_45421(FLASHLIGHT));
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).register(entries -> {
			entries.method_45421(LEATHER_HEADLAMP_HELMET);
			entries.method_45421(CHAINMAIL_HEADLAMP_HELMET);
			entries.method_45421(IRON_HEADLAMP_HELMET);
			entries.method_45421(GOLDEN_HEADLAMP_HELMET);
			entries.method_45421(DIAMOND_HEADLAMP_HELMET);
			entries.method_45421(NETHERITE_HEADLAMP_HELMET);
			entries.method_45421(TURTLE_HEADLAMP_HELMET);
		});

		// Registers /flashlighttoggle <target> with main, off or helmet as targets; any other
		// single word falls through to the empty stack and the command returns 0.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) ->
			dispatcher.register(class_2170.method_9247("flashlighttoggle")
				.then(class_2170.method_9244("target", StringArgumentType.word())
					.executes(context -> toggleFromCommand(context.getSource().method_44023(),
						StringArgumentType.getString(context, "target"))))));

		ServerTickEvents.END_SERVER_TICK.register(FlashlightEvents::onServerTick);
		// Passes the disconnecting connection's player to FlashlightEvents.clearBeam.
		ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> FlashlightEvents.clearBeam(handler.field_14140));
		ServerLifecycleEvents.SERVER_STOPPING.register(FlashlightEvents::onServerStopping);
	}

	public static class_2960 id(String path) {
		return class_2960.method_60655(MOD_ID, path);
	}

	/**
	 * False for null and for empty stacks, so callers can pass any slot's contents directly.
	 */
	public static boolean isFlashlight(class_1799 stack) {
		return stack != null && !stack.method_7960() && stack.method_31574(FLASHLIGHT);
	}

	public static boolean isFlashlightEnabled(class_1799 stack) {
		return isFlashlight(stack) && !getBooleanTag(stack, FLASHLIGHT_OFF_TAG);
	}

	/**
	 * Flips the off tag and returns the new state; an enabled flashlight gets FlashlightOff set to
	 * true and the method returns false. A non-flashlight is left unchanged and also returns
	 * false, so callers that must tell the two cases apart check isFlashlight first, as
	 * toggleFromCommand does.
	 */
	public static boolean toggleFlashlight(class_1799 stack) {
		if (!isFlashlight(stack)) {
			return false;
		}
		boolean enabled = isFlashlightEnabled(stack);
		putBooleanTag(stack, FLASHLIGHT_OFF_TAG, enabled);
		return !enabled;
	}

	/**
	 * True if either hand holds a flashlight that is switched on.
	 */
	public static boolean isHoldingFlashlight(class_1309 entity) {
		return isFlashlightEnabled(entity.method_6047()) || isFlashlightEnabled(entity.method_6079());
	}

	/**
	 * Matches the registered headlamp items by type, and any other helmet the upgrade recipe
	 * tagged with HEADLAMP_TAG.
	 */
	public static boolean isHeadlamp(class_1799 stack) {
		return stack != null && !stack.method_7960()
			&& (stack.method_7909() instanceof HeadlampHelmetItem || getBooleanTag(stack, HEADLAMP_TAG));
	}

	public static boolean isHeadlampEnabled(class_1799 stack) {
		return isHeadlamp(stack) && !getBooleanTag(stack, HEADLAMP_OFF_TAG);
	}

	public static boolean toggleHeadlamp(class_1799 stack) {
		if (!isHeadlamp(stack)) {
			return false;
		}
		boolean enabled = isHeadlampEnabled(stack);
		putBooleanTag(stack, HEADLAMP_OFF_TAG, enabled);
		return !enabled;
	}

	/**
	 * An entity counts as lit by an enabled flashlight in either hand or an enabled headlamp in
	 * its head slot.
	 */
	public static boolean isUsingFlashlight(class_1309 entity) {
		return isHoldingFlashlight(entity) || isHeadlampEnabled(entity.method_6118(class_1304.field_6169));
	}

	/**
	 * The null first argument excludes no player, so the toggling player hears the sound along
	 * with those nearby.
	 */
	public static void playFlashlightToggleSound(class_3222 player, boolean enabled) {
		player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
			enabled ? FLASHLIGHT_ON_SOUND : FLASHLIGHT_OFF_SOUND, class_3419.field_15248, 0.85F, 1.0F);
	}

	/**
	 * Maps seven specific items by identity to the headlamp helmets of the same material order;
	 * null tells the recipe to keep the original item and only tag it.
	 */
	public static class_1792 headlampItemFor(class_1792 item) {
		if (item == class_1802.field_8267) {
			return LEATHER_HEADLAMP_HELMET;
		}
		if (item == class_1802.field_8283) {
			return CHAINMAIL_HEADLAMP_HELMET;
		}
		if (item == class_1802.field_8743) {
			return IRON_HEADLAMP_HELMET;
		}
		if (item == class_1802.field_8862) {
			return GOLDEN_HEADLAMP_HELMET;
		}
		if (item == class_1802.field_8805) {
			return DIAMOND_HEADLAMP_HELMET;
		}
		if (item == class_1802.field_22027) {
			return NETHERITE_HEADLAMP_HELMET;
		}
		if (item == class_1802.field_8090) {
			return TURTLE_HEADLAMP_HELMET;
		}
		return null;
	}

	/**
	 * Returns 1 after a toggle. It returns 0 with nothing changed when there is no player, the
	 * target is unknown, or the chosen slot lacks the right kind of item.
	 */
	private static int toggleFromCommand(class_3222 player, String target) {
		// Command sources without a player (console, command blocks) have nothing to toggle
		if (player == null) {
			return 0;
		}
		// Unknown targets resolve to the empty stack, which then fails the isFlashlight check
		// below.
		class_1799 stack = switch (target) {
			case "main" -> player.method_6047();
			case "off" -> player.method_6079();
			case "helmet" -> player.method_6118(class_1304.field_6169);
			default -> class_1799.field_8037;
		};
		boolean enabled;
		// Only the helmet target tests for a headlamp; main and off test for a flashlight.
		if ("helmet".equals(target)) {
			if (!isHeadlamp(stack)) {
				return 0;
			}
			enabled = toggleHeadlamp(stack);
		} else {
			if (!isFlashlight(stack)) {
				return 0;
			}
			enabled = toggleFlashlight(stack);
			// The switch animation plays on this stack's own instance, so other flashlights stay still.
			((FlashlightItem) FLASHLIGHT).triggerAnim(player, GeoItem.getOrAssignId(stack, player.method_51469()), FlashlightItem.CONTROLLER,
				enabled ? FlashlightItem.TURN_ON : FlashlightItem.TURN_OFF);
		}
		// Headlamp and flashlight toggles share the same on/off sound pair.
		playFlashlightToggleSound(player, enabled);
		return 1;
	}

	/**
	 * Every item goes into the item registry under the mod's namespace.
	 */
	private static class_1792 registerItem(String name, class_1792 item) {
		return class_2378.method_10230(class_7923.field_41178, id(name), item);
	}

	private static class_1792 registerHeadlampHelmet(String name, class_6880<class_1741> material, String textureName, class_1792.class_1793 settings) {
		return registerItem(name, new HeadlampHelmetItem(material, textureName, settings.method_7889(1)));
	}

	/**
	 * Reads a boolean from the stack's custom-data component. A missing component or key reads as
	 * false, which is what makes both off tags default to on.
	 */
	public static boolean getBooleanTag(class_1799 stack, String key) {
		if (stack == null || stack.method_7960()) {
			return false;
		}
		class_9279 customData = stack.method_57824(class_9334.field_49628);
		return customData != null && customData.method_57461().method_10577(key);
	}

	/**
	 * Writes the key into the stack's custom data through the component's update helper; empty
	 * stacks are skipped.
	 */
	public static void putBooleanTag(class_1799 stack, String key, boolean value) {
		if (stack == null || stack.method_7960()) {
			return;
		}
		class_9279.method_57452(class_9334.field_49628, stack, nbt -> nbt.method_10556(key, value));
	}
}
