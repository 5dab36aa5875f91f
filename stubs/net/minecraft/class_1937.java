// Stand-in for Minecraft's World: block states in a map (air elsewhere), build limit y -64..319,
// every chunk loaded, and a record of the sounds played.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class class_1937 implements class_1922 {
	public static final class_5321<class_1937> field_25179 = new class_5321<>(class_2960.method_60654("overworld"));
	public static final class_5321<class_1937> field_25180 = new class_5321<>(class_2960.method_60654("the_nether"));
	/** Host's view: the blocks that are not air. */
	public final Map<class_2338, class_2680> blocks = new HashMap<>();
	/** Host's view: each sound played, as "id at x y z". */
	public final List<String> sounds = new ArrayList<>();
	private final class_5321<class_1937> key;

	protected class_1937(class_5321<class_1937> key) {
		this.key = key;
	}

	@Override
	public class_2680 method_8320(class_2338 pos) {
		return this.blocks.getOrDefault(pos, class_2246.field_10124.method_9564());
	}

	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		if (!this.method_24794(pos)) {
			return false;
		}
		if (state.method_27852(class_2246.field_10124)) {
			this.blocks.remove(pos);
		} else {
			this.blocks.put(pos, state);
		}
		return true;
	}

	public boolean method_8650(class_2338 pos, boolean move) {
		return this.method_8652(pos, class_2246.field_10124.method_9564(), 3);
	}

	public boolean method_24794(class_2338 pos) {
		return pos.method_10264() >= -64 && pos.method_10264() <= 319;
	}

	public boolean method_22340(class_2338 pos) {
		return true;
	}

	public class_5321<class_1937> method_27983() {
		return this.key;
	}

	public void method_43128(class_1657 except, double x, double y, double z, class_3414 sound, class_3419 category, float volume, float pitch) {
		this.sounds.add(sound + " at " + x + " " + y + " " + z);
	}
}
