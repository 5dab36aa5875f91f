// Stand-in for Minecraft's PlayerEntity: a living entity with a game mode that may be spectator.
package net.minecraft;

import java.util.Map;
import java.util.UUID;

public abstract class class_1657 extends class_1309 {
	/** Host's view: whether the player is in spectator mode. */
	public boolean spectator;

	protected class_1657(class_1937 world, UUID uuid, Map<class_1304, class_1799> equipment) {
		super(world, uuid, equipment);
	}

	@Override
	public boolean method_7325() {
		return this.spectator;
	}
}
