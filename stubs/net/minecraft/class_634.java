// Stand-in for Minecraft's ClientPlayNetworkHandler: sends commands to the integrated server.
package net.minecraft;

import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;

public final class class_634 {
	/** Host's view: each command sent. */
	public final List<String> sent = new ArrayList<>();
	private final class_3222 player;

	class_634(class_3222 player) {
		this.player = player;
	}

	public boolean method_45731(String command) {
		this.sent.add(command);
		try {
			this.player.field_13995.execute(new class_2168(this.player), command);
		} catch (CommandSyntaxException e) {
			// The server answers a bad command in chat; the client goes on.
		}
		return true;
	}
}
