// Stand-in for GeckoLib's GeoItemRenderer. Asked to draw a stack it sets the current stack, runs
// each controller of the stack's instance, looks the animation names up in the model's animation
// file, and hands each bone of its model file to renderRecursively (the stand-in's models are flat).
// What it would draw is returned as text, since nothing is drawn here.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 {
	protected final GeoModel<T> model;
	protected class_1799 currentItemStack;
	private List<String> drawn;

	public GeoItemRenderer(GeoModel<T> model) {
		this.model = model;
	}

	public class_1799 getCurrentItemStack() {
		return this.currentItemStack;
	}

	/** Host: draws the stack; returns each controller's animation, then each bone drawn. */
	@SuppressWarnings("unchecked")
	public List<String> render(class_1799 stack) {
		T animatable = (T) stack.method_7909();
		this.currentItemStack = stack;
		this.drawn = new ArrayList<>();
		AnimationState<T> state = new AnimationState<>();
		state.setData(DataTickets.ITEMSTACK, stack);
		JsonObject animations = read(this.model.getAnimationResource(animatable)).getAsJsonObject("animations");
		for (AnimationController<T> controller : animatable.getAnimatableInstanceCache().<T>getManagerForId(GeoItem.getId(stack)).getAnimationControllers().values()) {
			RawAnimation animation = controller.process(state);
			this.drawn.add("animation " + controller.getName() + ": " + animation);
			for (RawAnimation.Stage stage : animation.getAnimationStages()) {
				if (!animations.has(stage.animationName())) {
					this.drawn.add("missing animation " + stage.animationName());
				}
			}
		}
		JsonObject geometry = read(this.model.getModelResource(animatable)).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
		for (JsonElement bone : geometry.getAsJsonArray("bones")) {
			GeoBone geoBone = new GeoBone(bone.getAsJsonObject().get("name").getAsString());
			this.renderRecursively(null, animatable, geoBone, null, null, null, false, 0.0F, 0xF000F0, 0, 0xFFFFFFFF);
		}
		return this.drawn;
	}

	public void renderRecursively(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType, class_4597 bufferSource, class_4588 buffer,
			boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
		this.drawn.add("bone " + bone.getName());
	}

	private static JsonObject read(class_2960 id) {
		String path = "assets/" + id.method_12836() + "/" + id.method_12832();
		try (InputStream in = GeoItemRenderer.class.getClassLoader().getResourceAsStream(path)) {
			if (in == null) {
				throw new IllegalStateException("Missing resource " + path);
			}
			return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
		} catch (IOException e) {
			throw new IllegalStateException("Cannot read " + path, e);
		}
	}
}
