// Stand-in for Minecraft's ArmorItem: armor of a material, worn in the slot of its type.
package net.minecraft;

public class class_1738 extends class_1792 {
	private final class_6880<class_1741> material;
	private final class_8051 type;

	public class_1738(class_6880<class_1741> material, class_8051 type, class_1792.class_1793 settings) {
		super(settings);
		this.material = material;
		this.type = type;
	}

	public class_6880<class_1741> method_7686() {
		return this.material;
	}

	public class_8051 method_48398() {
		return this.type;
	}

	public enum class_8051 {
		field_41934
	}
}
