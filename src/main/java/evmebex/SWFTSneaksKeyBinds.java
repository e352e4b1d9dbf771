/*
 * Creates the mod's eight key bindings in one controls category and stores them in static fields
 * that SWFTSneaksClient polls every client tick. register must run before the first poll, since
 * each field is null until then; SWFTSneaksClient.onInitializeClient calls it before adding its
 * tick listener. The translation keys embed the mod id as a literal, which has to match
 * SWFTSneaks.MOD_ID.
 */
package evmebex;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.minecraft.class_304;
import net.minecraft.class_3675;

import org.lwjgl.glfw.GLFW;

@Environment(EnvType.CLIENT)
public class SWFTSneaksKeyBinds {
	/**
	 * Defaults to V, and a press sends action 3 for 10 TPS; the C, X and Z bindings below send
	 * actions 4, 5 and 6.
	 */
	public static class_304 TICK_RATE_V;
	public static class_304 TICK_RATE_C;
	public static class_304 TICK_RATE_X;
	public static class_304 TICK_RATE_Z;
	/**
	 * The decrease and increase bindings send actions 2 and 1; increase shares action 1 with the
	 * crouch edge.
	 */
	public static class_304 DECREASE_SPEED;
	public static class_304 INCREASE_SPEED;
	/**
	 * Each press flips the client's spinDrillActive and sends 9 or 8, while knock blast sends 10,
	 * which only arms it.
	 */
	public static class_304 SPIN_DRILL;
	public static class_304 KNOCK_BLAST;

	public static void register() {
		// Tick rate controls
		TICK_RATE_V = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.s-w-f-t-sneaks-krw6boiq.tick_rate_v",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_V,
			"category.s-w-f-t-sneaks-krw6boiq.controls"
		));

		// registerKeyBinding returns the binding it registered, so the stored field is the same
		// instance polled each tick.
		TICK_RATE_C = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.s-w-f-t-sneaks-krw6boiq.tick_rate_c",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_C,
			"category.s-w-f-t-sneaks-krw6boiq.controls"
		));

		TICK_RATE_X = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.s-w-f-t-sneaks-krw6boiq.tick_rate_x",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_X,
			"category.s-w-f-t-sneaks-krw6boiq.controls"
		));

		TICK_RATE_Z = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.s-w-f-t-sneaks-krw6boiq.tick_rate_z",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_Z,
			"category.s-w-f-t-sneaks-krw6boiq.controls"
		));

		// Speed level controls
		DECREASE_SPEED = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.s-w-f-t-sneaks-krw6boiq.decrease_speed",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_LEFT_ALT,  // Default: Left Alt
			"category.s-w-f-t-sneaks-krw6boiq.controls"
		));

		INCREASE_SPEED = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.s-w-f-t-sneaks-krw6boiq.increase_speed",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_LEFT_CONTROL,  // Default: Left Control
			"category.s-w-f-t-sneaks-krw6boiq.controls"
		));

		// Spin drill (toggle)
		SPIN_DRILL = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.s-w-f-t-sneaks-krw6boiq.spin_drill",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_G,
			"category.s-w-f-t-sneaks-krw6boiq.controls"
		));

		// Knock blast (arm)
		KNOCK_BLAST = KeyBindingHelper.registerKeyBinding(new class_304(
			"key.s-w-f-t-sneaks-krw6boiq.knock_blast",
			class_3675.class_307.field_1668,
			GLFW.GLFW_KEY_B,
			"category.s-w-f-t-sneaks-krw6boiq.controls"
		));
	}
}
