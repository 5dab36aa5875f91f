// Stand-in for Minecraft's Entity: position, rotation, world and UUID.
package net.minecraft;

import java.util.UUID;

public abstract class class_1297 {
	/** Host's view: position, yaw and pitch in degrees (yaw 0 looks south), world. */
	public double x;
	public double y;
	public double z;
	public float yaw;
	public float pitch;
	public class_1937 world;
	private final UUID uuid;

	protected class_1297(class_1937 world, UUID uuid) {
		this.world = world;
		this.uuid = uuid;
	}

	public boolean method_5805() {
		return true;
	}

	public boolean method_7325() {
		return false;
	}

	/**
	 * Ignores tickDelta and uses the current yaw and pitch, where the game interpolates from the
	 * previous rotation.
	 */
	public class_243 method_5828(float tickDelta) {
		double pitch = Math.toRadians(this.pitch);
		double yaw = Math.toRadians(-this.yaw);
		return new class_243(Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	public class_243 method_33571() {
		return new class_243(this.x, this.y + 1.62, this.z);
	}

	public double method_23317() {
		return this.x;
	}

	public double method_23318() {
		return this.y;
	}

	public double method_23321() {
		return this.z;
	}

	public class_1937 method_37908() {
		return this.world;
	}

	public UUID method_5667() {
		return this.uuid;
	}
}
