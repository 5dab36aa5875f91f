// Stand-in for Minecraft's ClientPlayerEntity: the client's view of a server player, sharing its
// stacks as an integrated server does.
package net.minecraft;

public final class class_746 extends class_1657 {
	public final class_634 field_3944;

	public class_746(class_3222 player) {
		super(player.world, player.method_5667(), player.equipment);
		this.field_3944 = new class_634(player);
	}
}
