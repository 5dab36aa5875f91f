// Stand-in for Minecraft's RecipeManager: reads every data/<namespace>/recipe/*.json in the class
// folders and makes each recipe through the serializer registered under its "type", as the game does.
package net.minecraft;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Stream;

public final class class_1863 {
	private final List<class_1860<class_9694>> recipes = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public class_1863() {
		try {
			for (URL url : Collections.list(class_1863.class.getClassLoader().getResources("data"))) {
				try (Stream<Path> files = Files.walk(Path.of(url.toURI()))) {
					for (Path file : files.filter(f -> f.toString().endsWith(".json") && f.getParent().getFileName().toString().equals("recipe")).toList()) {
						JsonObject json = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
						class_1865<?> serializer = class_7923.field_41189.method_10223(class_2960.method_60654(json.get("type").getAsString()));
						this.recipes.add((class_1860<class_9694>) serializer.read(json));
					}
				}
			}
		} catch (IOException | URISyntaxException e) {
			throw new IllegalStateException("Cannot read the recipes", e);
		}
	}

	/** Host: the result of the first recipe that matches the grid, or the empty stack. */
	public class_1799 craft(class_9694 input, class_1937 world) {
		for (class_1860<class_9694> recipe : this.recipes) {
			if (recipe.method_8115(input, world)) {
				return recipe.method_8116(input, null);
			}
		}
		return class_1799.field_8037;
	}
}
