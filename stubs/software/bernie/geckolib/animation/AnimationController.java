// Stand-in for GeckoLib's AnimationController: each frame it plays a pending triggered animation,
// else what its state handler sets.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
	private final String name;
	private final AnimationStateHandler<T> handler;
	private final Map<String, RawAnimation> triggerableAnimations = new HashMap<>();
	private RawAnimation triggeredAnimation;
	private RawAnimation currentAnimation;

	public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
		this.name = name;
		this.handler = handler;
	}

	public String getName() {
		return this.name;
	}

	public AnimationController<T> triggerableAnim(String name, RawAnimation animation) {
		this.triggerableAnimations.put(name, animation);
		return this;
	}

	public boolean tryTriggerAnimation(String animName) {
		// An unknown name clears a pending trigger here; GeckoLib leaves it.
		this.triggeredAnimation = this.triggerableAnimations.get(animName);
		return this.triggeredAnimation != null;
	}

	public void setAnimation(RawAnimation animation) {
		this.currentAnimation = animation;
	}

	/** Renderer: the animation played this frame. */
	public RawAnimation process(AnimationState<T> state) {
		if (this.triggeredAnimation != null) {
			this.currentAnimation = this.triggeredAnimation;
			// Played for this one frame only; GeckoLib keeps a triggered animation until it
			// finishes.
			this.triggeredAnimation = null;
			return this.currentAnimation;
		}
		state.controller = this;
		this.handler.handle(state);
		return this.currentAnimation;
	}

	@FunctionalInterface
	public interface AnimationStateHandler<A extends GeoAnimatable> {
		PlayState handle(AnimationState<A> state);
	}
}
