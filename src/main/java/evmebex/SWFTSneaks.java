/*
 * Mod entry point that registers the armor material, the single boots item and its creative-tab
 * entry, then a client-to-server payload whose action byte drives every other feature. A received
 * payload is handled only if the sender wears a SWFTSneaksItem in the class_1304.field_6166 slot.
 * The handler then flips or steps state stored on that stack, issues tick commands, sets
 * PlayerEntityDuck flags, or breaks blocks. The payload type is registered before the receiver
 * that decodes it, and that order is required.
 */
package evmebex;

import java.util.function.Function;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_124;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3222;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import evmebex.item.SWFTSneaksItem;
import evmebex.network.SWFTPayload;

public class SWFTSneaks implements ModInitializer {
	/**
	 * Namespace for every identifier built here and in ModArmorMaterials; the key binding
	 * translation keys repeat the same text as a literal, so changing it here does not change
	 * them.
	 */
	public static final String MOD_ID = "s-w-f-t-sneaks-krw6boiq";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	/**
	 * Assigned once in onInitialize and null before that, so the tab listener and anything else
	 * that reads it must run afterwards.
	 */
	public static class_1792 SWFTSneaks_ITEM;

	// Track if time is frozen (tick rate = 0)
	public static boolean isTimeFrozen = false;

	@Override
	public void onInitialize() {
		LOGGER.info("Initializing S.W.F.T Sneaks Mod!");

		// Runs before item registration so SWFT_MAT exists before anything created afterwards
		// reads it.
		ModArmorMaterials.init();

		class_2960 itemId = class_2960.method_60655(MOD_ID, "evmebex");
		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, itemId);

		// The factory receives the settings after registerItem has attached the key, and the stack
		// size of 1 is applied again inside the factory.
		SWFTSneaks_ITEM = registerItem(
			itemKey,
			settings -> new SWFTSneaksItem(settings.method_7889(1)),
			new class_1792.class_1793()
				.method_63686(itemKey)
				.method_7889(1)
		);

		// Add item to Tools and Utilities tab
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202)
			.register(entries -> entries.method_45421(SWFTSneaks_ITEM));

		// Register C2S packet for keybind actions
		PayloadTypeRegistry.playC2S().register(SWFTPayload.ID, SWFTPayload.CODEC);

		// Handle keybind packets on server
		ServerPlayNetworking.registerGlobalReceiver(SWFTPayload.ID, (payload, context) -> {
			// Handling is queued through execute, so it runs as a server task rather than inline
			// in the receiver callback.
			context.server().execute(() -> {
				class_3222 player = context.player();
				if (player == null) {
					return;
				}

				// Get equipped boots
				class_1799 boots = player.method_6118(class_1304.field_6166);
				// All actions are ignored unless the sender's stack in that slot is the mod's
				// boots, including the ones that change server-wide tick state.
				if (!(boots.method_7909() instanceof SWFTSneaksItem)) {
					return;
				}

				// Handle different actions
				switch (payload.action()) {
					case 0 -> {
						// Toggle (crouch + punch)
						boolean currentEnabled = SWFTSneaksItem.isEnabled(boots);
						SWFTSneaksItem.setEnabled(boots, !currentEnabled);
						// currentEnabled is the old value, so turning on always resets the speed
						// level to 1, and turning off leaves the stored level as it was.
						if (!currentEnabled) {
							SWFTSneaksItem.setSpeedLevel(boots, 1);
							player.method_7353(class_2561.method_43470("S.W.F.T Sneaks: ON - Speed Level 1").method_27692(class_124.field_1060), true);
						} else {
							player.method_7353(class_2561.method_43470("S.W.F.T Sneaks: OFF").method_27692(class_124.field_1061), true);
						}
					}
					case 1 -> {
						// Cycle speed level (crouch, or increase speed key)
						if (SWFTSneaksItem.isEnabled(boots)) {
							SWFTSneaksItem.cycleSpeedLevel(boots);
							// The level is read back after the change, so the message shows the
							// new value after whatever wrapping cycleSpeedLevel applies.
							int level = SWFTSneaksItem.getSpeedLevel(boots);
							player.method_7353(class_2561.method_43470("Speed Level: " + level).method_27692(class_124.field_1054), true);
						}
					}
					case 2 -> {
						// Decrease speed level
						if (SWFTSneaksItem.isEnabled(boots)) {
							SWFTSneaksItem.decreaseSpeedLevel(boots);
							int level = SWFTSneaksItem.getSpeedLevel(boots);
							player.method_7353(class_2561.method_43470("Speed Level: " + level).method_27692(class_124.field_1054), true);
						}
					}
					// Actions 3 to 6 also require the sender to pass method_5687(3), because the
					// tick commands they issue affect the whole server and not only this player.
					case 3 -> {
						// Set tick rate 10 TPS (V key) - 0.5x speed
						if (SWFTSneaksItem.isEnabled(boots) && player.method_5687(3)) {
							setTickRate(context.server(), 10.0f);
							isTimeFrozen = false;
							player.method_7353(class_2561.method_43470("Tick Rate: 10 TPS").method_27692(class_124.field_1075), true);
						}
					}
					case 4 -> {
						// Set tick rate 5 TPS (C key) - very slow
						if (SWFTSneaksItem.isEnabled(boots) && player.method_5687(3)) {
							setTickRate(context.server(), 5.0f);
							isTimeFrozen = false;
							player.method_7353(class_2561.method_43470("Tick Rate: 5 TPS").method_27692(class_124.field_1075), true);
						}
					}
					case 5 -> {
						// Freeze time (X key) - 0 TPS
						if (SWFTSneaksItem.isEnabled(boots) && player.method_5687(3)) {
							setTickRate(context.server(), 0.0f);
							isTimeFrozen = true;
							player.method_7353(class_2561.method_43470("Time FROZEN").method_27692(class_124.field_1079), true);
						}
					}
					case 6 -> {
						// Set tick rate 20 TPS (Z key) - normal
						if (SWFTSneaksItem.isEnabled(boots) && player.method_5687(3)) {
							setTickRate(context.server(), 20.0f);
							isTimeFrozen = false;
							player.method_7353(class_2561.method_43470("Tick Rate: 20 TPS (Normal)").method_27692(class_124.field_1060), true);
						}
					}
					case 7 -> {
						// Rapid dig (Jump + Crouch held)
						if (SWFTSneaksItem.isEnabled(boots)) {
							int speedLevel = SWFTSneaksItem.getSpeedLevel(boots);
							// The level 5 threshold is checked here on the server, separately from
							// the check the client makes before it sends action 7.
							if (speedLevel >= 5) {
								startRapidDig(player);
							}
						}
					}
					case 8 -> {
						// Actions 8 to 10 apply only if the player object implements
						// PlayerEntityDuck; otherwise they do nothing and send no message.
						if (SWFTSneaksItem.isEnabled(boots) && player instanceof PlayerEntityDuck duck) {
							duck.swft$setSpinDrillActive(false);
							player.method_7353(class_2561.method_43470("Spin Drill: OFF").method_27692(class_124.field_1061), true);
						}
					}
					case 9 -> {
						if (SWFTSneaksItem.isEnabled(boots) && player instanceof PlayerEntityDuck duck) {
							duck.swft$setSpinDrillActive(true);
							player.method_7353(class_2561.method_43470("Spin Drill: ON").method_27692(class_124.field_1076), true);
						}
					}
					case 10 -> {
						if (SWFTSneaksItem.isEnabled(boots) && player instanceof PlayerEntityDuck duck) {
							duck.swft$setKnockBlastArmed(true);
							player.method_7353(class_2561.method_43470("Knock Blast armed").method_27692(class_124.field_1065), true);
						}
					}
					// Unknown action codes, such as 11 or negative bytes, end up here and are
					// ignored.
					default -> {
					}
				}
			});
		});
	}

	/**
	 * Issues tick commands through method_3734 with the source from method_3739. A rate of exactly
	 * 0 freezes the game instead of setting a rate.
	 */
	private void setTickRate(MinecraftServer server, float tickRate) {
		if (tickRate == 0.0f) {
			// Freeze time
			server.method_3734().method_44252(server.method_3739(), "tick freeze");
		} else {
			// Set tick rate
			server.method_3734().method_44252(server.method_3739(), "tick unfreeze");
			// Unfreezing first means a freeze from action 5 does not last under the new rate.
			// Float concatenation makes a command such as "tick rate 10.0" for 10.0f.
			server.method_3734().method_44252(server.method_3739(), "tick rate " + tickRate);
		}
	}

	/**
	 * Runs once for each action-7 packet, and the client sends that action every tick while its
	 * dig latch is set, so this repeats every tick.
	 */
	private void startRapidDig(class_1657 player) {
		// Simulate rapid digging - breaks up to three blocks straight below the player
		class_2338 pos = player.method_24515().method_10074();
		// The offsets i = 0, 1, 2 count down from the block under the player; for example,
		// standing at y 64 targets y 63, 62 and 61.
		for (int i = 0; i < 3; i++) {
			class_2338 digPos = pos.method_10087(i);
			// A position is skipped unless method_8505 allows the player there and the block is
			// neither of the two excluded types. The loop continues after a skip, so the blocks
			// below are still tried.
			if (player.method_37908().method_8505(player, digPos) &&
			    !player.method_37908().method_8320(digPos).method_27852(class_2246.field_9987) &&
			    !player.method_37908().method_8320(digPos).method_27852(class_2246.field_10540)) {
				player.method_37908().method_8651(digPos, true, player);
			}
		}
	}

	/**
	 * Attaches the registry key to the settings, builds the item through the factory, then
	 * registers it in class_7923.field_41178 under the same key and returns the registered
	 * instance.
	 */
	private static <T extends class_1792> T registerItem(
		class_5321<class_1792> key,
		Function<class_1792.class_1793, T> factory,
		class_1792.class_1793 settings
	) {
		class_1792.class_1793 idSettings = settings.method_63686(key);
		T item = factory.apply(idSettings);
		return class_2378.method_39197(class_7923.field_41178, key, item);
	}
}
