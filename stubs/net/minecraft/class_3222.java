// Stand-in for Minecraft's ServerPlayerEntity: a player on the server, with an offline-mode UUID.
package net.minecraft;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;

public final class class_3222 extends class_1657 {
	public final MinecraftServer field_13995;
	/** Host's view: the player's name. */
	public final String name;

	public class_3222(MinecraftServer server, class_3218 world, String name) {
		super(world, UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8)), emptySlots());
		this.field_13995 = server;
		this.name = name;
	}

	public class_3218 method_51469() {
		return (class_3218) this.world;
	}
}
