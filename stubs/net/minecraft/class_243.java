// Stand-in for Minecraft's Vec3d: an immutable double vector.
package net.minecraft;

public final class class_243 {
	public final double field_1352;
	public final double field_1351;
	public final double field_1350;

	public class_243(double x, double y, double z) {
		this.field_1352 = x;
		this.field_1351 = y;
		this.field_1350 = z;
	}

	public class_243 method_1019(class_243 other) {
		return this.method_1031(other.field_1352, other.field_1351, other.field_1350);
	}

	public class_243 method_1031(double x, double y, double z) {
		return new class_243(this.field_1352 + x, this.field_1351 + y, this.field_1350 + z);
	}

	public class_243 method_1021(double factor) {
		return new class_243(this.field_1352 * factor, this.field_1351 * factor, this.field_1350 * factor);
	}

	/**
	 * Multiplies by 1 / length; Minecraft's Vec3d divides each component by the length, so
	 * last-bit rounding can differ.
	 */
	public class_243 method_1029() {
		double length = Math.sqrt(this.method_1027());
		return length < 1.0E-4 ? new class_243(0, 0, 0) : this.method_1021(1.0 / length);
	}

	public class_243 method_1036(class_243 o) {
		return new class_243(this.field_1351 * o.field_1350 - this.field_1350 * o.field_1351,
			this.field_1350 * o.field_1352 - this.field_1352 * o.field_1350, this.field_1352 * o.field_1351 - this.field_1351 * o.field_1352);
	}

	public double method_1027() {
		return this.field_1352 * this.field_1352 + this.field_1351 * this.field_1351 + this.field_1350 * this.field_1350;
	}
}
