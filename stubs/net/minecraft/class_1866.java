// Stand-in for Minecraft's SpecialRecipeSerializer: reads only the category, misc by default.
package net.minecraft;

import com.google.gson.JsonObject;
import java.util.Arrays;

public final class class_1866<T extends class_1852> implements class_1865<T> {
	private final class_7711<T> factory;

	public class_1866(class_7711<T> factory) {
		this.factory = factory;
	}

	@Override
	public T read(JsonObject json) {
		String name = json.has("category") ? json.get("category").getAsString() : "misc";
		// Unknown names fail with an index exception, not the game's codec error.
		return this.factory.create(class_7710.values()[Arrays.asList(class_7710.NAMES).indexOf(name)]);
	}

	@FunctionalInterface
	public interface class_7711<T> {
		T create(class_7710 category);
	}
}
