// Stand-in for Fabric Loader: finds every fabric.mod.json on the classpath and creates the classes
// that its entrypoints name.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() {
		return INSTANCE;
	}

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try {
			ClassLoader loader = FabricLoader.class.getClassLoader();
			for (URL url : Collections.list(loader.getResources("fabric.mod.json"))) {
				JsonObject mod;
				try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
					mod = JsonParser.parseReader(reader).getAsJsonObject();
				}
				JsonObject all = mod.getAsJsonObject("entrypoints");
				if (all == null || !all.has(key)) {
					continue;
				}
				// Each entry must be a plain class name with a no-argument constructor; Fabric
				// Loader also takes objects with an adapter and a value, and Class::member
				// references.
				for (JsonElement entry : all.getAsJsonArray(key)) {
					entrypoints.add(type.cast(Class.forName(entry.getAsString(), true, loader).getDeclaredConstructor().newInstance()));
				}
			}
		} catch (ReflectiveOperationException | java.io.IOException e) {
			throw new IllegalStateException("Cannot create the " + key + " entrypoints", e);
		}
		return entrypoints;
	}
}
