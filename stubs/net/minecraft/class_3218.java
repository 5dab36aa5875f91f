// Stand-in for Minecraft's ServerWorld: a world of the server, whose tick is the random tick of
// every block whose settings tick randomly.
package net.minecraft;

import java.util.Map;

public final class class_3218 extends class_1937 {
	private final class_5819 random = new class_5819() {
	};

	public class_3218(class_5321<class_1937> key) {
		super(key);
	}

	/** Host: one tick of this world. */
	public void tick() {
		for (Map.Entry<class_2338, class_2680> entry : Map.copyOf(this.blocks).entrySet()) {
			class_2248 block = entry.getValue().method_26204();
			if (block.settings.randomTicks) {
				block.method_9514(entry.getValue(), this, entry.getKey(), this.random);
			}
		}
	}
}
