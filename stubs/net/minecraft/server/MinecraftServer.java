// Stand-in for Minecraft's integrated server: the overworld and the nether, the player list, the
// command dispatcher, the recipes, and the tick, join, leave and stop that fire Fabric's events.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerLifecycleEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1863;
import net.minecraft.class_1937;
import net.minecraft.class_2168;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3244;
import net.minecraft.class_3324;
import net.minecraft.class_5321;

public class MinecraftServer {
	private final Map<class_5321<class_1937>, class_3218> worlds = new LinkedHashMap<>();
	private final class_3324 playerManager = new class_3324();
	private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();
	private final class_1863 recipeManager = new class_1863();

	public MinecraftServer() {
		this.worlds.put(class_1937.field_25179, new class_3218(class_1937.field_25179));
		this.worlds.put(class_1937.field_25180, new class_3218(class_1937.field_25180));
		CommandRegistrationCallback.EVENT.invoker().register(this.dispatcher, null, null);
	}

	public class_3324 method_3760() {
		return this.playerManager;
	}

	public class_3218 method_3847(class_5321<class_1937> key) {
		return this.worlds.get(key);
	}

	public class_1863 method_3772() {
		return this.recipeManager;
	}

	/** Host: runs a command (no leading slash) as that source. */
	public int execute(class_2168 source, String command) throws CommandSyntaxException {
		return this.dispatcher.execute(command, source);
	}

	/** Host: a player joins the overworld at 0.5 64 0.5, looking south. */
	public class_3222 join(String name) {
		class_3222 player = new class_3222(this, this.worlds.get(class_1937.field_25179), name);
		player.x = 0.5;
		player.y = 64.0;
		player.z = 0.5;
		this.playerManager.method_14571().add(player);
		return player;
	}

	/** Host: the player's connection closes. */
	public void disconnect(class_3222 player) {
		ServerPlayConnectionEvents.DISCONNECT.invoker().onPlayDisconnect(new class_3244(player), this);
		this.playerManager.method_14571().remove(player);
	}

	/** Host: one server tick: each world's random ticks, then the end-of-tick event. */
	public void tick() {
		this.worlds.values().forEach(class_3218::tick);
		ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
	}

	/** Host: the server stops. */
	public void stop() {
		ServerLifecycleEvents.SERVER_STOPPING.invoker().onServerStopping(this);
	}
}
