/*
 * Defines the flashlight as a GeckoLib-animated item whose idle loop follows the on/off state
 * stored on each stack. The animation controller reads the rendered stack through
 * FlashlightMod.isFlashlightEnabled and picks the on or off idle loop. The TURN_ON and TURN_OFF
 * triggers play a one-shot switch animation that then settles into the matching loop. Rendering
 * goes through a provider that builds one FlashlightItemRenderer on first use.
 */
package com.lorsafen.flashlight;

import com.lorsafen.flashlight.client.FlashlightItemRenderer;

import java.util.function.Consumer;
import java.util.function.Supplier;

import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.animatable.client.RenderProvider;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public final class FlashlightItem extends class_1792 implements GeoItem {
	public static final String CONTROLLER = "main_controller";
	public static final String TURN_ON = "turn_on";
	public static final String TURN_OFF = "turn_off";

	private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
	private final Supplier<Object> renderProvider = GeoItem.makeRenderer(this);
	private static final RawAnimation OFF_IDLE = RawAnimation.begin().thenLoop("Flashlight_Off_Idle");
	private static final RawAnimation ON_IDLE = RawAnimation.begin().thenLoop("Flashlight_On_Idle");
	private static final RawAnimation ON_ANIMATION = RawAnimation.begin().thenPlay("Flashlight_On_Animatiom").thenLoop("Flashlight_On_Idle");
	private static final RawAnimation OFF_ANIMATION = RawAnimation.begin().thenPlay("Flashlight_Off_Animatiom").thenLoop("Flashlight_Off_Idle");

	public FlashlightItem(class_1792.class_1793 settings) {
		super(settings);
		// Registers this single shared item instance with GeckoLib as a synced animatable, which
		// the named triggers rely on to be played from outside the client.
		SingletonGeoAnimatable.registerSyncedAnimatable(this);
	}

	@Override
	public boolean allowNbtUpdateAnimation(class_1657 player, class_1268 hand, class_1799 oldStack, class_1799 newStack) {
		// True only when the item type changes. Toggling rewrites the stack's tag on the same
		// item, and returning false for that case keeps such tag-only updates from counting as a
		// new item.
		return !oldStack.method_31574(newStack.method_7909());
	}

	@Override
	public void createRenderer(Consumer<Object> consumer) {
		consumer.accept(new RenderProvider() {
			private FlashlightItemRenderer renderer;

			@Override
			public class_756 getCustomRenderer() {
				// Built lazily on the first render request and then reused for every later call.
				if (this.renderer == null) {
					this.renderer = new FlashlightItemRenderer();
				}

				return this.renderer;
			}
		});
	}

	@Override
	public Supplier<Object> getRenderProvider() {
		return this.renderProvider;
	}

	@Override
	public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
		// A transition length of 0 makes the predicate's idle choice apply at once when the stored
		// state changes.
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
