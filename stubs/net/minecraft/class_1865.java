// Stand-in for Minecraft's RecipeSerializer: makes a recipe from its data file.
package net.minecraft;

import com.google.gson.JsonObject;

public interface class_1865<T extends class_1860<?>> {
	// The game reads recipes through a codec; the stand-in reads the file's JSON.
	T read(JsonObject json);
}
