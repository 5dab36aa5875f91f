// Stand-in for GeckoLib's AnimatableManager: the controllers of one instance, by name.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager<T extends GeoAnimatable> {
	private final Map<String, AnimationController<T>> controllers = new LinkedHashMap<>();

	@SuppressWarnings("unchecked")
	public AnimatableManager(GeoAnimatable animatable) {
		animatable.registerControllers(controller -> this.controllers.put(controller.getName(), (AnimationController<T>) controller));
	}

	public Map<String, AnimationController<T>> getAnimationControllers() {
		return this.controllers;
	}

	@FunctionalInterface
	public interface ControllerRegistrar {
		/**
		 * Takes one controller per call, unlike GeckoLib's registrar, which takes several and
		 * chains.
		 */
		void add(AnimationController<?> controller);
	}
}
