// Stand-in for GeckoLib's PlayState: whether a controller goes on playing.
package software.bernie.geckolib.animation;

public enum PlayState {
	CONTINUE
}
