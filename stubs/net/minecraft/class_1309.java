// Stand-in for Minecraft's LivingEntity: health, main arm and equipment slots.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;
import java.util.UUID;

public abstract class class_1309 extends class_1297 {
	final Map<class_1304, class_1799> equipment;
	private float health = 20.0F;

	protected class_1309(class_1937 world, UUID uuid, Map<class_1304, class_1799> equipment) {
		super(world, uuid);
		this.equipment = equipment;
	}

	protected static Map<class_1304, class_1799> emptySlots() {
		return new EnumMap<>(class_1304.class);
	}

	@Override
	public boolean method_5805() {
		return this.health > 0.0F;
	}

	/**
	 * Stores the value as given; the game clamps health between 0 and the maximum health.
	 */
	public void method_6033(float health) {
		this.health = health;
	}

	public class_1799 method_6118(class_1304 slot) {
		return this.equipment.getOrDefault(slot, class_1799.field_8037);
	}

	public void method_5673(class_1304 slot, class_1799 stack) {
		this.equipment.put(slot, stack);
	}

	public class_1799 method_6047() {
		return this.method_6118(class_1304.field_6173);
	}

	public class_1799 method_6079() {
		return this.method_6118(class_1304.field_6171);
	}

	public class_1306 method_6068() {
		return class_1306.field_6183;
	}
}
