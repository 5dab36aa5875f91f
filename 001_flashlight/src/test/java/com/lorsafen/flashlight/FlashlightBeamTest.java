/*
 * Ticks the server while flashlights are held or worn, then reads back the light blocks that the
 * beams leave in the world. The tests cover the cone's levels and reach, the stop at the first
 * block that is not air, and removal when a player stops lighting or leaves. They also cover a
 * beam following its player into another dimension, a block shared by two beams, and the light
 * block's own properties and self-removal.
 */
package com.lorsafen.flashlight;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.class_1304;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_259;
import net.minecraft.class_2680;
import net.minecraft.class_3222;

import org.junit.jupiter.api.Test;

class FlashlightBeamTest extends HostTest {
	@Test
	void beamLightsAConeThatDimsWithDistanceAndFollowsThePlayer() {
		hold(this.steve, class_1304.field_6173, flashlight());
		this.server.tick();
		Map<class_2338, Integer> lights = lights(this.world);
		// Hand origin 0.55 ahead at z 1.05, y 65.17; a slice each half block from 0.5 to 12 out,
		// so the slice at 0.5 outshines the origin glow in its own block.
		assertEquals(5, lights.get(new class_2338(0, 65, 0)));
		// Steve stands at z 0.5 facing +z, so blocks z 1 through 6 on the axis are at full level
		// 15 and z 7 drops to 14.
		assertEquals(15, lights.get(new class_2338(0, 65, 1)));
		assertEquals(15, lights.get(new class_2338(0, 65, 6)));
		assertEquals(14, lights.get(new class_2338(0, 65, 7)));
		assertEquals(13, lights.get(new class_2338(-2, 65, 7)), "the outer ring is one dimmer");
		// The last slice, 12 blocks out from the origin at z 1.05, falls at z 13.05, which is
		// block 13 at level 13; no lit block lies past z 13.
		assertEquals(13, lights.get(new class_2338(0, 65, 13)));
		assertTrue(lights.keySet().stream().allMatch(pos -> pos.method_10260() <= 13));

		// After Steve moves 20 blocks east, one tick must move the whole cone: every lit x being
		// above 15 shows the old lights near x 0 were removed, not left behind.
		this.steve.x = 20.5;
		this.server.tick();
		lights = lights(this.world);
		assertEquals(15, lights.get(new class_2338(20, 65, 6)));
		assertTrue(lights.keySet().stream().allMatch(pos -> pos.method_10263() > 15));
	}

	@Test
	void beamStopsAtTheFirstBlockThatIsNotAir() {
		class_2338 wall = new class_2338(0, 65, 5);
		this.world.method_8652(wall, class_2246.field_10340.method_9564(), 3);
		hold(this.steve, class_1304.field_6173, flashlight());
		this.server.tick();
		assertFalse(lights(this.world).isEmpty());
		// Every light stays in front of the stone at z 5, and the stone itself is not replaced.
		assertTrue(lights(this.world).keySet().stream().allMatch(pos -> pos.method_10260() < 5));
		assertTrue(this.world.method_8320(wall).method_27852(class_2246.field_10340));
	}

	@Test
	void beamGoesWhenItsPlayerStopsLightingOrLeaves() {
		// Switch-off, death and spectator mode show on the next tick; disconnect and stop at once.
		List<Consumer<class_3222>> releases = List.of(
			player -> FlashlightMod.toggleFlashlight(player.method_6047()),
			player -> player.method_6033(0.0F),
			player -> player.spectator = true,
			player -> this.server.disconnect(player),
			player -> this.server.stop());
		// Each release gets a freshly joined player, so a light left by one case cannot be
		// mistaken for another's.
		for (int i = 0; i < releases.size(); i++) {
			class_3222 player = this.server.join("Player" + i);
			hold(player, class_1304.field_6173, flashlight());
			this.server.tick();
			assertFalse(lights(this.world).isEmpty());
			releases.get(i).accept(player);
			if (i < 3) {
				this.server.tick();
			}
			assertEquals(Map.of(), lights(this.world), "release " + i);
		}
	}

	@Test
	void beamMovesWithItsPlayerToAnotherDimension() {
		hold(this.steve, class_1304.field_6173, flashlight());
		this.server.tick();
		// Setting the player's world to the other dimension and ticking once clears the overworld
		// and lights the same spot in the new world.
		this.steve.world = this.server.method_3847(class_1937.field_25180);
		this.server.tick();
		assertEquals(Map.of(), lights(this.world));
		assertEquals(15, lights(this.steve.method_51469()).get(new class_2338(0, 65, 6)));
	}

	@Test
	void sharedLightKeepsTheHigherLevelUntilItsLastBeamGoes() {
		// Alex stands 4 blocks behind Steve: the block is 4 blocks into Steve's beam (15), 8 into Alex's (14).
		class_3222 alex = this.server.join("Alex");
		alex.z = -3.5;
		hold(this.steve, class_1304.field_6173, flashlight());
		hold(alex, class_1304.field_6173, flashlight());
		class_2338 shared = new class_2338(0, 65, 5);
		this.server.tick();
		// The block lies in both beams and takes the higher level, Steve's 15 over Alex's 14.
		assertEquals(15, lights(this.world).get(shared));
		this.server.disconnect(this.steve);
		// Straight after Steve disconnects, with no tick between, the block falls back to Alex's
		// 14 instead of being removed.
		assertEquals(14, lights(this.world).get(shared));
		FlashlightMod.toggleFlashlight(alex.method_6047());
		this.server.tick();
		// Once Alex switches off and a tick runs, no beam holds the block any more and it is gone.
		assertNull(lights(this.world).get(shared));
	}

	@Test
	void lightBlockIsAnInvisibleAirLightThatRemovesItselfWhenNoBeamTracksIt() {
		class_2680 light = FlashlightMod.FLASHLIGHT_LIGHT.method_9564();
		assertEquals(15, light.method_11654(FlashlightLightBlock.LEVEL));
		// Level 7 gives luminance 7, so the light a block gives equals its LEVEL.
		assertEquals(7, light.method_11657(FlashlightLightBlock.LEVEL, 7).method_26213());
		// method_26215 being true means the light block counts as air.
		assertTrue(light.method_26215());
		assertSame(class_2464.field_11455, FlashlightMod.FLASHLIGHT_LIGHT.method_9604(light));
		assertSame(class_259.method_1073(), FlashlightMod.FLASHLIGHT_LIGHT.method_9530(light, this.world, null, null));

		class_2338 stray = new class_2338(5, 70, 5);
		this.world.method_8652(stray, light, 3);
		hold(this.steve, class_1304.field_6173, flashlight());
		this.server.tick();
		// A light placed by hand outside the beam is gone after one tick, while a direct call of
		// the block's tick method on a position the beam tracks leaves it at 15.
		assertNull(lights(this.world).get(stray));
		class_2338 tracked = new class_2338(0, 65, 6);
		FlashlightMod.FLASHLIGHT_LIGHT.method_9514(light, this.world, tracked, null);
		assertEquals(15, lights(this.world).get(tracked));
	}
}
