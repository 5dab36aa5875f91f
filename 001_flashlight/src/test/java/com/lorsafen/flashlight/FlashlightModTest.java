/*
 * Checks how the mod is wired into the game. Both entrypoints load and register the flashlight,
 * seven headlamp helmets, the light block, the upgrade recipe serializer and two sounds, and the
 * creative tabs gain the flashlight and the helmets. The flashlighttoggle command either flips one
 * slot's flag, plays a sound and returns 1, or returns 0 and changes nothing. The client toggle
 * key chooses which slot's command to send, and a headlamp helmet lights from the eyes.
 */
package com.lorsafen.flashlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.lorsafen.flashlight.client.FlashlightClient;

import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1304;
import net.minecraft.class_1738;
import net.minecraft.class_1740;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.class_7706;
import net.minecraft.class_746;
import net.minecraft.class_7923;

import org.junit.jupiter.api.Test;
import org.lwjgl.glfw.GLFW;

class FlashlightModTest extends HostTest {
	@Test
	void loadRunsBothEntrypointsAndRegistersTheMod() {
		// get(0) takes the first entrypoint of each kind, so at least one must be registered or
		// the index fails.
		assertInstanceOf(FlashlightMod.class, FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class).get(0));
		assertInstanceOf(FlashlightClient.class, FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class).get(0));
		assertInstanceOf(FlashlightItem.class, class_7923.field_41178.method_10223(FlashlightMod.id("flashlight")));
		// Each material name is joined to "_headlamp_helmet" to form the id, so "iron" looks up
		// iron_headlamp_helmet.
		for (String material : List.of("leather", "chainmail", "iron", "golden", "diamond", "netherite", "turtle")) {
			assertInstanceOf(HeadlampHelmetItem.class, class_7923.field_41178.method_10223(FlashlightMod.id(material + "_headlamp_helmet")), material);
		}
		assertInstanceOf(FlashlightLightBlock.class, class_7923.field_41175.method_10223(FlashlightMod.id("flashlight_light")));
		// The recipe serializer and sounds are compared with assertSame, so the registries must
		// hold the very objects kept in the mod's static fields.
		assertSame(FlashlightMod.HEADLAMP_UPGRADE_RECIPE, class_7923.field_41189.method_10223(FlashlightMod.id("headlamp_upgrade")));
		assertSame(FlashlightMod.FLASHLIGHT_ON_SOUND, class_7923.field_41172.method_10223(FlashlightMod.id("flashlight_on")));
		assertSame(FlashlightMod.FLASHLIGHT_OFF_SOUND, class_7923.field_41172.method_10223(FlashlightMod.id("flashlight_off")));
	}

	@Test
	void creativeTabsGetTheFlashlightAndTheHelmets() {
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		// The tab's modify event is fired on an empty entries list, so afterwards the list holds
		// only what listeners added.
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_41060).invoker().modifyEntries(tools);
		FabricItemGroupEntries combat = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).invoker().modifyEntries(combat);
		assertEquals(List.of(FlashlightMod.FLASHLIGHT), tools.items);
		assertEquals(List.of(FlashlightMod.LEATHER_HEADLAMP_HELMET, FlashlightMod.CHAINMAIL_HEADLAMP_HELMET, FlashlightMod.IRON_HEADLAMP_HELMET,
			FlashlightMod.GOLDEN_HEADLAMP_HELMET, FlashlightMod.DIAMOND_HEADLAMP_HELMET, FlashlightMod.NETHERITE_HEADLAMP_HELMET,
			FlashlightMod.TURTLE_HEADLAMP_HELMET), combat.items);
	}

	@Test
	void toggleCommandSwitchesTheFlashlightInThatHandAndPlaysItsSound() throws Exception {
		class_1799 main = hold(this.steve, class_1304.field_6173, flashlight());
		class_1799 off = hold(this.steve, class_1304.field_6171, flashlight());
		// Toggling "main" returns 1 and turns off only the main-hand flashlight; the off-hand one
		// stays on.
		assertEquals(1, command(this.steve, "flashlighttoggle main"));
		assertFalse(FlashlightMod.isFlashlightEnabled(main));
		assertTrue(FlashlightMod.isFlashlightEnabled(off));
		// One sound is recorded, at Steve's feet (0.5 64.0 0.5), and switching off plays the off
		// sound.
		assertEquals(List.of("flashlight:flashlight_off at 0.5 64.0 0.5"), this.world.sounds);
		assertEquals(1, command(this.steve, "flashlighttoggle main"));
		assertTrue(FlashlightMod.isFlashlightEnabled(main));
		assertEquals("flashlight:flashlight_on at 0.5 64.0 0.5", this.world.sounds.get(1));
		// "off" names the off-hand slot, not a state.
		assertEquals(1, command(this.steve, "flashlighttoggle off"));
		assertFalse(FlashlightMod.isFlashlightEnabled(off));
	}

	@Test
	void toggleCommandReturnsZeroAndChangesNothingWithoutSomethingToToggle() throws Exception {
		class_1799 off = hold(this.steve, class_1304.field_6171, flashlight());
		// A plain helmet on the head gives the "helmet" target nothing to toggle.
		hold(this.steve, class_1304.field_6169, new class_1799(class_1802.field_8743));
		assertEquals(0, command(this.steve, "flashlighttoggle main"), "a hand without a flashlight");
		assertEquals(0, command(this.steve, "flashlighttoggle helmet"), "a head without a headlamp");
		assertEquals(0, command(this.steve, "flashlighttoggle sideways"), "an unknown target");
		// A command source with a null player returns 0.
		assertEquals(0, command(null, "flashlighttoggle off"), "the console");
		hold(this.steve, class_1304.field_6169, flashlight());
		// A flashlight worn on the head is not a headlamp, so "helmet" still returns 0.
		assertEquals(0, command(this.steve, "flashlighttoggle helmet"), "a flashlight on the head");
		// After all five failed commands the off-hand flashlight is still on and no sound has
		// played.
		assertTrue(FlashlightMod.isFlashlightEnabled(off));
		assertTrue(this.world.sounds.isEmpty());
	}

	@Test
	void toggleKeySendsTheCommandForTheFirstSlotThatHasALight() {
		// With every slot empty, the key sends nothing.
		assertEquals(List.of(), pressToggleKey());
		hold(this.steve, class_1304.field_6169, new class_1799(FlashlightMod.IRON_HEADLAMP_HELMET));
		// Each slot filled afterwards takes priority over the ones before it: the off hand over
		// the helmet, then the main hand over both.
		assertEquals(List.of("flashlighttoggle helmet"), pressToggleKey());
		hold(this.steve, class_1304.field_6171, flashlight());
		assertEquals(List.of("flashlighttoggle off"), pressToggleKey());
		class_1799 main = hold(this.steve, class_1304.field_6173, flashlight());
		assertEquals(List.of("flashlighttoggle main"), pressToggleKey());
		// The press also ran the command it sent, since the main-hand flashlight is now off.
		assertFalse(FlashlightMod.isFlashlightEnabled(main));
	}

	private List<String> pressToggleKey() {
		// A new client wraps Steve on each press, so the sent list holds only this press's
		// commands.
		class_310 client = new class_310();
		client.field_1724 = new class_746(this.steve);
		// The key is pressed first and then one end-of-client-tick event fires, so the handler
		// sees exactly one press.
		KeyBindingHelper.press(GLFW.GLFW_KEY_I);
		ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
		return client.field_1724.field_3944.sent;
	}

	@Test
	void headlampHelmetIsArmorThatLightsFromTheEyesAndToggles() throws Exception {
		class_1792 item = FlashlightMod.IRON_HEADLAMP_HELMET;
		// The headlamp is an armor item, and its material and type are compared by identity with
		// fixed values.
		assertSame(class_1740.field_7892, ((class_1738) item).method_7686());
		assertSame(class_1738.class_8051.field_41934, ((class_1738) item).method_48398());
		class_1799 lamp = hold(this.steve, class_1304.field_6169, new class_1799(item));
		this.server.tick();
		// The beam's origin glow (6) stands 0.45 ahead of the eyes; a hand's would be a block
		// further, and so would its beam's end.
		assertEquals(6, lights(this.world).get(new class_2338(0, 65, 0)));
		assertNull(lights(this.world).get(new class_2338(0, 65, 13)));
		assertEquals(1, command(this.steve, "flashlighttoggle helmet"));
		assertFalse(FlashlightMod.isHeadlampEnabled(lamp));
		this.server.tick();
		// Toggling the helmet off and ticking once removes every light.
		assertTrue(lights(this.world).isEmpty());
	}
}
