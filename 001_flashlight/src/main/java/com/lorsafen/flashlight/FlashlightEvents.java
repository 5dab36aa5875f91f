/*
 * Each server tick, moves light blocks along with every player using a flashlight, and removes
 * them once method_5805 fails, method_7325 holds, or the player stops using it. computeBeam
 * marches a ray from the beam origin and collects target positions with levels, and syncBeam
 * compares these with the player's previous beam in ACTIVE_BEAMS. LIGHT_OWNERS records each
 * player's level per dimension and position, so overlapping beams share a block at their highest
 * level and one player's release never deletes another's light.
 */
package com.lorsafen.flashlight;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1304;
import net.minecraft.class_1306;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.server.MinecraftServer;

public final class FlashlightEvents {
	/**
	 * The ray is sampled every 0.25 blocks out to 12, and slices are dropped every 0.5 blocks from
	 * 0.35 on, in a cone 13 degrees to each side.
	 */
	private static final double BEAM_RANGE = 12.0;
	private static final double RAY_STEP = 0.25;
	private static final double BEAM_LIGHT_SPACING = 0.5;
	private static final double BEAM_LIGHT_START_DISTANCE = 0.35;
	private static final double BEAM_CONE_HALF_ANGLE_RADIANS = Math.toRadians(13.0);
	private static final int PLAYER_GLOW_LIGHT_LEVEL = 5;
	private static final double[] RING_ANGLES = {
		0.0,
		Math.PI / 4.0,
		Math.PI / 2.0,
		Math.PI * 3.0 / 4.0,
		Math.PI,
		Math.PI * 5.0 / 4.0,
		Math.PI * 3.0 / 2.0,
		Math.PI * 7.0 / 4.0
	};

	/**
	 * Holds the last synced beam per player, so the next tick releases only what moved and a
	 * dimension change clears the old world.
	 */
	private static final Map<UUID, ActiveBeam> ACTIVE_BEAMS = new HashMap<>();
	/**
	 * Stores each owning player's level per dimension and position; the block shows the maximum,
	 * and the entry goes away with its last owner.
	 */
	private static final Map<class_5321<class_1937>, Map<class_2338, Map<UUID, Integer>>> LIGHT_OWNERS = new HashMap<>();

	private FlashlightEvents() {
	}

	public static void onServerTick(MinecraftServer server) {
		for (class_3222 player : server.method_3760().method_14571()) {
			if (!player.method_5805() || player.method_7325() || !FlashlightMod.isUsingFlashlight(player)) {
				clearBeam(player);
				continue;
			}
			class_3218 world = player.method_51469();
			syncBeam(player, world, computeBeam(player, world));
		}
	}

	public static void onServerStopping(MinecraftServer server) {
		clearAll(server);
	}

	public static boolean isTrackedLight(class_5321<class_1937> dimension, class_2338 pos) {
		Map<class_2338, Map<UUID, Integer>> owners = LIGHT_OWNERS.get(dimension);
		return owners != null && owners.containsKey(pos);
	}

	/**
	 * Example: the first slice lands at 0.5, the first step not below 0.35, and then every 0.5
	 * blocks out to 12.0. Insertion order is also the order in which syncBeam places the lights.
	 */
	private static Map<class_2338, Integer> computeBeam(class_3222 player, class_3218 world) {
		Map<class_2338, Integer> lights = new LinkedHashMap<>();
		class_243 look = player.method_5828(1.0F).method_1029();
		class_243 origin = beamOrigin(player, look);
		class_243 right = horizontalRight(look);
		class_243 up = right.method_1036(look).method_1029();
		putPlayerGlow(world, lights, player, origin);
		class_2338 previousRayPos = null;
		class_2338 lastLightablePos = null;
		double lastLightableDistance = 0.0;
		double nextLightDistance = BEAM_LIGHT_START_DISTANCE;

		for (double distance = 0.0; distance <= BEAM_RANGE; distance += RAY_STEP) {
			class_2338 pos = class_2338.method_49638(origin.method_1019(look.method_1021(distance)));
			// Several 0.25 steps fall in the same position, so each one is only tested once; every
			// step may still drop a slice.
			if (!pos.equals(previousRayPos)) {
				previousRayPos = pos;
				if (!world.method_24794(pos) || !world.method_22340(pos)) {
					break;
				}
				class_2680 state = world.method_8320(pos);
				// A blocking state ends the ray with one more slice at the last open step, so
				// light reaches right up to the obstacle even off the 0.5 spacing.
				if (!canLightOccupy(state)) {
					if (lastLightablePos != null) {
						putConeSlice(world, lights, origin, look, right, up, lastLightableDistance);
					}
					break;
				}
			}
			lastLightablePos = pos;
			lastLightableDistance = distance;
			// The 1.0e-4 slack keeps rounding in the summed distance from skipping a slice that is
			// due.
			if (distance < BEAM_LIGHT_START_DISTANCE || distance + 1.0e-4 < nextLightDistance) {
				continue;
			}
			putConeSlice(world, lights, origin, look, right, up, distance);
			nextLightDistance = distance + BEAM_LIGHT_SPACING;
		}

		return lights;
	}

	/**
	 * Levels 5 and 6 at the method_33571 point and at the beam origin keep the area near the
	 * player lit even when the beam is blocked at once.
	 */
	private static void putPlayerGlow(class_3218 world, Map<class_2338, Integer> lights, class_3222 player, class_243 origin) {
		tryPutLight(world, lights, class_2338.method_49638(player.method_33571()), PLAYER_GLOW_LIGHT_LEVEL);
		tryPutLight(world, lights, class_2338.method_49638(origin), PLAYER_GLOW_LIGHT_LEVEL + 1);
	}

	/**
	 * A headlamp is used only when neither hand holds an enabled flashlight, and it starts 0.45
	 * ahead along the look. A held light starts 0.55 forward on the horizontal, 0.35 toward the
	 * holding side and 0.45 lower.
	 */
	private static class_243 beamOrigin(class_3222 player, class_243 look) {
		class_1799 headSlot = player.method_6118(class_1304.field_6169);
		if (FlashlightMod.isHeadlampEnabled(headSlot)
			&& !FlashlightMod.isFlashlightEnabled(player.method_6047())
			&& !FlashlightMod.isFlashlightEnabled(player.method_6079())) {
			return player.method_33571().method_1019(look.method_1021(0.45));
		}

		return player.method_33571()
			.method_1019(horizontalForward(look).method_1021(0.55))
			.method_1019(horizontalRight(look).method_1021(heldHandSide(player) * 0.35))
			.method_1031(0.0, -0.45, 0.0);
	}

	/**
	 * Looking straight up or down leaves no horizontal part, so +Z is used instead.
	 */
	private static class_243 horizontalForward(class_243 look) {
		class_243 flatLook = new class_243(look.field_1352, 0.0, look.field_1350);
		if (flatLook.method_1027() < 1.0e-6) {
			return new class_243(0.0, 0.0, 1.0);
		}
		return flatLook.method_1029();
	}

	private static class_243 horizontalRight(class_243 look) {
		class_243 flatLook = horizontalForward(look);
		if (flatLook.method_1027() < 1.0e-6) {
			return new class_243(1.0, 0.0, 0.0);
		}
		// Turns the vector a quarter turn in the horizontal plane: forward (0, 0, 1) gives (-1, 0,
		// 0).
		return new class_243(-flatLook.field_1350, 0.0, flatLook.field_1352);
	}

	/**
	 * Gives -1.0 when the main arm is class_1306.field_6182, else 1.0; the sign flips when only
	 * the off hand holds an enabled flashlight.
	 */
	private static double heldHandSide(class_3222 player) {
		boolean mainHand = FlashlightMod.isFlashlightEnabled(player.method_6047());
		boolean offHand = FlashlightMod.isFlashlightEnabled(player.method_6079());
		boolean useOffHand = offHand && !mainHand;
		double mainHandSide = player.method_6068() == class_1306.field_6182 ? -1.0 : 1.0;
		return useOffHand ? -mainHandSide : mainHandSide;
	}

	/**
	 * The radius is tan(13°) times the distance, about 0.23 times it, so slices at 0.5 and 1.0
	 * stay under 0.3 and light only the center. At 1.5 the radius is about 0.35, giving an inner
	 * ring at 0.45 of that and an outer ring one level dimmer.
	 */
	private static void putConeSlice(class_3218 world, Map<class_2338, Integer> lights, class_243 origin, class_243 look, class_243 right, class_243 up, double distance) {
		class_243 center = origin.method_1019(look.method_1021(distance));
		int lightLevel = beamLightLevel(distance);
		tryPutLight(world, lights, class_2338.method_49638(center), lightLevel);

		double radius = Math.tan(BEAM_CONE_HALF_ANGLE_RADIANS) * distance;
		if (radius < 0.3) {
			return;
		}

		putConeRing(world, lights, center, right, up, radius * 0.45, lightLevel);
		if (distance >= 1.5) {
			putConeRing(world, lights, center, right, up, radius, Math.max(1, lightLevel - 1));
		}
	}

	private static void putConeRing(class_3218 world, Map<class_2338, Integer> lights, class_243 center, class_243 right, class_243 up, double radius, int lightLevel) {
		for (double angle : RING_ANGLES) {
			class_243 position = center
				.method_1019(right.method_1021(Math.cos(angle) * radius))
				.method_1019(up.method_1021(Math.sin(angle) * radius));
			tryPutLight(world, lights, class_2338.method_49638(position), lightLevel);
		}
	}

	/**
	 * Loses one level per full 6 blocks: 0.5 gives 15, 6.0 gives 14 and 12.0 gives 13.
	 */
	private static int beamLightLevel(double distance) {
		return clampLight(15 - (int) Math.floor(distance / 6.0));
	}

	private static boolean tryPutLight(class_3218 world, Map<class_2338, Integer> lights, class_2338 pos, int lightLevel) {
		if (!world.method_24794(pos) || !world.method_22340(pos)) {
			return false;
		}
		class_2680 state = world.method_8320(pos);
		if (!canLightOccupy(state)) {
			return false;
		}
		lights.merge(pos.method_10062(), clampLight(lightLevel), Math::max);
		return true;
	}

	/**
	 * A light may go only where the flashlight light block already is, or where a state passes
	 * method_26215 and its fluid state passes method_15769. Anything else stops the ray and is
	 * never overwritten.
	 */
	private static boolean canLightOccupy(class_2680 state) {
		return state.method_27852(FlashlightMod.FLASHLIGHT_LIGHT) || state.method_26215() && state.method_26227().method_15769();
	}

	private static int clampLight(int lightLevel) {
		return Math.max(1, Math.min(15, lightLevel));
	}

	private static void syncBeam(class_3222 player, class_3218 world, Map<class_2338, Integer> desired) {
		UUID owner = player.method_5667();
		class_5321<class_1937> dimension = world.method_27983();
		ActiveBeam active = ACTIVE_BEAMS.get(owner);

		// A beam from another dimension is released in its own world, and this tick then starts
		// with no old lights.
		if (active != null && !active.dimension().equals(dimension)) {
			clearBeam(player.field_13995, owner, active);
			active = null;
		}

		Map<class_2338, Integer> oldLights = active == null ? Map.of() : active.lights();

		for (class_2338 oldPos : oldLights.keySet()) {
			if (!desired.containsKey(oldPos)) {
				releaseLight(world, dimension, oldPos, owner);
			}
		}

		for (Map.Entry<class_2338, Integer> entry : desired.entrySet()) {
			class_2338 pos = entry.getKey();
			int lightLevel = entry.getValue();
			class_2680 state = world.method_8320(pos);
			Integer oldLevel = oldLights.get(pos);

			// A position is skipped only when its level is unchanged and the world still shows a
			// matching light block, so a light removed by other means is placed again.
			if (oldLevel != null && oldLevel == lightLevel
				&& state.method_27852(FlashlightMod.FLASHLIGHT_LIGHT)
				&& state.method_11654(FlashlightLightBlock.LEVEL) == lightLevel) {
				continue;
			}

			acquireLight(world, dimension, pos, owner, lightLevel);
		}

		if (desired.isEmpty()) {
			ACTIVE_BEAMS.remove(owner);
		} else {
			ACTIVE_BEAMS.put(owner, new ActiveBeam(dimension, Map.copyOf(desired)));
		}
	}

	public static void clearBeam(class_3222 player) {
		clearBeam(player.field_13995, player.method_5667(), ACTIVE_BEAMS.remove(player.method_5667()));
	}

	private static void clearBeam(MinecraftServer server, UUID owner, ActiveBeam active) {
		if (server == null || active == null) {
			return;
		}
		class_3218 world = server.method_3847(active.dimension());
		// Without the dimension's world the blocks can't be touched, so only the ownership records
		// are dropped.
		if (world == null) {
			removeOwnerFromMemory(active.dimension(), owner, active.lights().keySet());
			return;
		}
		for (class_2338 pos : active.lights().keySet()) {
			releaseLight(world, active.dimension(), pos, owner);
		}
	}

	/**
	 * Rechecks the state, which may have changed since computeBeam, then sets the block to the
	 * highest level any owner wants; for example, owners at 13 and 15 give 15.
	 */
	private static void acquireLight(class_3218 world, class_5321<class_1937> dimension, class_2338 pos, UUID owner, int lightLevel) {
		class_2680 state = world.method_8320(pos);
		if (!canLightOccupy(state)) {
			return;
		}

		Map<UUID, Integer> owners = LIGHT_OWNERS
			.computeIfAbsent(dimension, key -> new HashMap<>())
			.computeIfAbsent(pos.method_10062(), key -> new HashMap<>());
		owners.put(owner, clampLight(lightLevel));
		applyLightLevel(world, pos, maxLightLevel(owners));
	}

	private static void applyLightLevel(class_3218 world, class_2338 pos, int lightLevel) {
		class_2680 state = world.method_8320(pos);
		class_2680 lightState = FlashlightMod.FLASHLIGHT_LIGHT.method_9564()
			.method_11657(FlashlightLightBlock.LEVEL, clampLight(lightLevel));
		// An unchanged light block causes no block update.
		if (!state.method_27852(FlashlightMod.FLASHLIGHT_LIGHT) || state.method_11654(FlashlightLightBlock.LEVEL) != lightState.method_11654(FlashlightLightBlock.LEVEL)) {
			world.method_8652(pos, lightState, 3);
		}
	}

	private static int maxLightLevel(Map<UUID, Integer> owners) {
		int max = 1;
		for (int level : owners.values()) {
			max = Math.max(max, level);
		}
		return max;
	}

	/**
	 * Without an ownership record the light block is simply removed. Otherwise the last owner's
	 * release removes the block, while any remaining owners set it to their highest level, for
	 * example 13 once the owner at 15 leaves.
	 */
	private static void releaseLight(class_3218 world, class_5321<class_1937> dimension, class_2338 pos, UUID owner) {
		Map<class_2338, Map<UUID, Integer>> dimensionOwners = LIGHT_OWNERS.get(dimension);
		if (dimensionOwners == null) {
			removeLightBlock(world, pos);
			return;
		}

		Map<UUID, Integer> owners = dimensionOwners.get(pos);
		if (owners == null) {
			removeLightBlock(world, pos);
			return;
		}

		owners.remove(owner);
		if (owners.isEmpty()) {
			dimensionOwners.remove(pos);
			removeLightBlock(world, pos);
		} else {
			applyLightLevel(world, pos, maxLightLevel(owners));
		}

		if (dimensionOwners.isEmpty()) {
			LIGHT_OWNERS.remove(dimension);
		}
	}

	private static void removeOwnerFromMemory(class_5321<class_1937> dimension, UUID owner, Set<class_2338> positions) {
		Map<class_2338, Map<UUID, Integer>> dimensionOwners = LIGHT_OWNERS.get(dimension);
		if (dimensionOwners == null) {
			return;
		}
		for (class_2338 pos : positions) {
			Map<UUID, Integer> owners = dimensionOwners.get(pos);
			if (owners == null) {
				continue;
			}
			owners.remove(owner);
			if (owners.isEmpty()) {
				dimensionOwners.remove(pos);
			}
		}
		if (dimensionOwners.isEmpty()) {
			LIGHT_OWNERS.remove(dimension);
		}
	}

	/**
	 * Only the flashlight light block is replaced, with the default state of
	 * class_2246.field_10124; any other block there is left alone.
	 */
	private static void removeLightBlock(class_3218 world, class_2338 pos) {
		if (world.method_8320(pos).method_27852(FlashlightMod.FLASHLIGHT_LIGHT)) {
			world.method_8652(pos, class_2246.field_10124.method_9564(), 3);
		}
	}

	/**
	 * Dimensions for which method_3847 gives null keep their light blocks but still lose their
	 * records.
	 */
	private static void clearAll(MinecraftServer server) {
		for (Map.Entry<class_5321<class_1937>, Map<class_2338, Map<UUID, Integer>>> entry : LIGHT_OWNERS.entrySet()) {
			class_3218 world = server.method_3847(entry.getKey());
			if (world == null) {
				continue;
			}
			for (class_2338 pos : entry.getValue().keySet()) {
				removeLightBlock(world, pos);
			}
		}
		ACTIVE_BEAMS.clear();
		LIGHT_OWNERS.clear();
	}

	private record ActiveBeam(class_5321<class_1937> dimension, Map<class_2338, Integer> lights) {
	}
}
