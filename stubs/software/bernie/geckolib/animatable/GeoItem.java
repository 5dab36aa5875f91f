// Stand-in for GeckoLib's GeoItem: an animated item, each stack an instance with an id kept in a
// data component of the stack.
package software.bernie.geckolib.animatable;

import java.util.concurrent.atomic.AtomicLong;
import java.util.function.Consumer;
import net.minecraft.class_1799;
import net.minecraft.class_3218;
import net.minecraft.class_9331;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;

public interface GeoItem extends SingletonGeoAnimatable {
	class_9331<Long> ID_COMPONENT = new class_9331<>();
	AtomicLong NEXT_ID = new AtomicLong();

	static long getOrAssignId(class_1799 stack, class_3218 world) {
		Long id = stack.method_57824(ID_COMPONENT);
		return id != null ? id : stack.method_57379(ID_COMPONENT, NEXT_ID.incrementAndGet());
	}

	// A stack that was never given an id shares the unassigned one.
	static long getId(class_1799 stack) {
		Long id = stack.method_57824(ID_COMPONENT);
		return id != null ? id : Long.MAX_VALUE;
	}

	default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
	}
}
