// Stand-in for GeckoLib's SingletonGeoAnimatable: one shared object (an item) whose instances are
// told apart by id, with animations triggered by name. The server sends a trigger to the clients
// only for a registered (synced) animatable; on the integrated stand-in it reaches the controller
// at once, and says so.
package software.bernie.geckolib.animatable;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import net.minecraft.class_1297;
import software.bernie.geckolib.animation.AnimationController;

public interface SingletonGeoAnimatable extends GeoAnimatable {
	Set<GeoAnimatable> SYNCED_ANIMATABLES = ConcurrentHashMap.newKeySet();

	static void registerSyncedAnimatable(GeoAnimatable animatable) {
		SYNCED_ANIMATABLES.add(animatable);
	}

	default <D> void triggerAnim(class_1297 relatedEntity, long instanceId, String controllerName, String animName) {
		if (!SYNCED_ANIMATABLES.contains(this)) {
			System.out.println("animation " + animName + " not sent: " + this.getClass().getSimpleName() + " is not a synced animatable");
			return;
		}
		AnimationController<?> controller = this.getAnimatableInstanceCache().getManagerForId(instanceId).getAnimationControllers().get(controllerName);
		if (controller != null && controller.tryTriggerAnimation(animName)) {
			System.out.println("animation " + animName + " triggered on " + controllerName + " of instance " + instanceId);
		}
	}
}
