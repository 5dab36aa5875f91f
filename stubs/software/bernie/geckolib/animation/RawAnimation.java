// Stand-in for GeckoLib's RawAnimation: animations named in the animation file, played in order.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

public final class RawAnimation {
	private final List<Stage> stages = new ArrayList<>();

	public static RawAnimation begin() {
		return new RawAnimation();
	}

	public RawAnimation thenPlay(String animationName) {
		this.stages.add(new Stage(animationName, "play"));
		return this;
	}

	public RawAnimation thenLoop(String animationName) {
		this.stages.add(new Stage(animationName, "loop"));
		return this;
	}

	public List<Stage> getAnimationStages() {
		return this.stages;
	}

	@Override
	public String toString() {
		return String.join(", then ", this.stages.stream().map(stage -> stage.loopType() + " " + stage.animationName()).toList());
	}

	/**
	 * The loop type is a plain word here, not GeckoLib's LoopType.
	 */
	public record Stage(String animationName, String loopType) {
	}
}
