/*
 * Defines a flashlight item animated through GeckoLib. One controller loops the on or off idle
 * animation, depending on whether FlashlightMod reports the stack as enabled. The named TURN_ON
 * and TURN_OFF animations play a switch animation and then settle into the matching idle loop.
 * Registering the item as a synced singleton in the constructor lets those animations be triggered
 * by name, and the item renderer is built on first request.
 */
package com.lorsafen.flashlight;

import com.lorsafen.flashlight.client.FlashlightItemRenderer;

import java.util.function.Consumer;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class FlashlightItem extends class_1792 implements GeoItem {
	/**
	 * CONTROLLER and the two trigger names are the keys that registerControllers registers, so
	 * triggering code must use these constants.
	 */
	public static final String CONTROLLER = "main_controller";
	public static final String TURN_ON = "turn_on";
	public static final String TURN_OFF = "turn_off";

	private static final RawAnimation OFF_IDLE = RawAnimation.begin()
		.thenLoop("Flashlight_Off_Idle");
	private static final RawAnimation ON_IDLE = RawAnimation.begin()
		.thenLoop("Flashlight_On_Idle");
	private static final RawAnimation ON_ANIMATION = RawAnimation.begin()
		.thenPlay("Flashlight_On_Animatiom")
		.thenLoop("Flashlight_On_Idle");
	private static final RawAnimation OFF_ANIMATION = RawAnimation.begin()
		.thenPlay("Flashlight_Off_Animatiom")
		.thenLoop("Flashlight_Off_Idle");

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

	public FlashlightItem(class_1792.class_1793 settings) {
		super(settings);
		SingletonGeoAnimatable.registerSyncedAnimatable(this);
	}

	/**
	 * Returns false when the new stack holds the same item, so a change to the stack's components
	 * alone doesn't count as a new stack for the update animation.
	 */
	@Override
	public boolean allowComponentsUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
		return !oldStack.method_31574(newStack.method_7909());
	}

	@Override
	public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
		consumer.accept(new GeoRenderProvider() {
			private FlashlightItemRenderer renderer;

			@Override
			public class_756 getGeoItemRenderer() {
				// The renderer is built on the first call and reused for every later call from
				// this provider.
				if (this.renderer == null) {
					this.renderer = new FlashlightItemRenderer();
				}
				return this.renderer;
			}
		});
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// The transition length of 0 switches between the idle loops at once. On each evaluation,
		// the stack is read from DataTickets.ITEMSTACK to choose ON_IDLE or OFF_IDLE.
		controllers.add(new AnimationController<>(this, CONTROLLER, 0, state -> {
			class_1799 stack = state.getData(DataTickets.ITEMSTACK);
			return state.setAndContinue(FlashlightMod.isFlashlightEnabled(stack) ? ON_IDLE : OFF_IDLE);
		})
			.triggerableAnim(TURN_ON, ON_ANIMATION)
			.triggerableAnim(TURN_OFF, OFF_ANIMATION));
	}

	@Override
	public AnimatableInstanceCache getAnimatableInstanceCache() {
		return this.cache;
	}
}
