/*
 * Client side of the mod. Each tick it turns key and movement state into action bytes, sends them
 * as SWFTPayload to the server handler in SWFTSneaks, and measures speed for a HUD readout. The
 * tick callback writes speedMps and the HUD callback only reads it. Key bindings are registered
 * first, because the tick callback polls them. No payload is sent unless the player wears the
 * mod's boots.
 */
package evmebex;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_310;

import evmebex.item.SWFTSneaksItem;
import evmebex.network.SWFTPayload;

@Environment(EnvType.CLIENT)
public class SWFTSneaksClient implements ClientModInitializer {
	/**
	 * Holds the previous tick's input states for edge detection, so held inputs send one packet
	 * per press rather than one per tick.
	 */
	private boolean wasSneak = false;
	private boolean wasPunch = false;
	private boolean wasJumpCrouch = false;
	private boolean isRapidDigging = false;
	/**
	 * The client's own copy of the spin-drill toggle; the server flag follows it only through
	 * actions 8 and 9.
	 */
	private boolean spinDrillActive = false;

	// Client-side speed tracking for HUD (blocks per second)
	private long speedometerLastPosTime = 0L;
	private double speedometerLastX = 0.0, speedometerLastY = 0.0, speedometerLastZ = 0.0;
	private double speedMps = 0.0;

	@Override
	public void onInitializeClient() {
		// Register keybindings
		SWFTSneaksKeyBinds.register();

		// HUD render callback - draw speedometer at the right edge
		HudRenderCallback.EVENT.register((drawContext, tickDelta) -> {
			class_310 client = class_310.method_1551();
			if (client == null || client.field_1724 == null) return;

			class_1799 boots = client.field_1724.method_6118(class_1304.field_6166);
			// Hidden unless the boots are worn and enabled; it shows the last measured speed, so
			// 10.04 is drawn as "Speed: 10.0 m/s".
			if (!(boots.method_7909() instanceof SWFTSneaksItem) || !SWFTSneaksItem.isEnabled(boots)) {
				return;
			}

			String text = String.format("Speed: %.1f m/s", speedMps);
			int screenWidth = drawContext.method_51421();
			// Anchored 120 pixels from the right edge, so the readout moves with the window width.
			int x = screenWidth - 120;
			int y = 20;
			drawContext.method_51433(client.field_1772, text, x, y, 0xFFFF, true);
		});

		// Client tick callback to detect keybind combinations
		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			if (client.field_1724 == null) return;

			class_1799 boots = client.field_1724.method_6118(class_1304.field_6166);
			// Removing the boots clears the edge trackers so a held key does not fire when the
			// boots are put back on; spinDrillActive and the speedometer samples are kept.
			if (!(boots.method_7909() instanceof SWFTSneaksItem)) {
				wasSneak = false;
				wasPunch = false;
				wasJumpCrouch = false;
				isRapidDigging = false;
				return;
			}

			boolean enabled = SWFTSneaksItem.isEnabled(boots);
			int speedLevel = SWFTSneaksItem.getSpeedLevel(boots);
			boolean isSneaking = client.field_1724.method_5715();
			boolean isAttacking = client.field_1690.field_1886.method_1434();

			// Detect punch while crouching (toggle) - only fire on initial press, not auto-attack
			if (isSneaking && isAttacking && !wasPunch) {
				ClientPlayNetworking.send(new SWFTPayload((byte) 0));
				wasPunch = true;
			} else if (!isAttacking) {
				wasPunch = false;
			}

			// Detect crouch while on - increase speed
			if (enabled && isSneaking && !wasSneak) {
				ClientPlayNetworking.send(new SWFTPayload((byte) 1));
			}
			wasSneak = isSneaking;

			// Rebindable keys (default VX ZC)
			if (enabled) {
				// Each true result from method_1436 sends one packet; the server checks enabled
				// and method_5687(3) again itself.
				if (SWFTSneaksKeyBinds.TICK_RATE_V.method_1436()) {
					ClientPlayNetworking.send(new SWFTPayload((byte) 3)); // V: 10 TPS
				}
				if (SWFTSneaksKeyBinds.TICK_RATE_C.method_1436()) {
					ClientPlayNetworking.send(new SWFTPayload((byte) 4)); // C: 5 TPS
				}
				if (SWFTSneaksKeyBinds.TICK_RATE_X.method_1436()) {
					ClientPlayNetworking.send(new SWFTPayload((byte) 5)); // X: freeze
				}
				if (SWFTSneaksKeyBinds.TICK_RATE_Z.method_1436()) {
					ClientPlayNetworking.send(new SWFTPayload((byte) 6)); // Z: 20 TPS
				}
			}

			// Speed level control keys
			if (enabled && SWFTSneaksKeyBinds.DECREASE_SPEED.method_1436()) {
				ClientPlayNetworking.send(new SWFTPayload((byte) 2)); // Decrease
			}
			if (enabled && SWFTSneaksKeyBinds.INCREASE_SPEED.method_1436()) {
				ClientPlayNetworking.send(new SWFTPayload((byte) 1)); // Increase
			}

			// Rapid dig detection (Jump + Crouch held, only at level 5+)
			if (enabled && speedLevel >= 5) {
				boolean isJumping = client.field_1690.field_1903.method_1434();

				// The dig latch sets when jump and sneak are both down and clears only when sneak
				// is released, so letting go of jump keeps digging. The latch is updated only
				// while enabled at level 5 or above.
				if (isJumping && isSneaking && !wasJumpCrouch) {
					isRapidDigging = true;
					wasJumpCrouch = true;
				} else if (!isSneaking) {
					isRapidDigging = false;
					wasJumpCrouch = false;
				}

				if (isRapidDigging) {
					// Sent on every tick while the latch is set, and the server breaks up to three
					// blocks for each packet.
					ClientPlayNetworking.send(new SWFTPayload((byte) 7)); // Rapid dig
				}
			}

			// Keybind toggles
			if (enabled && SWFTSneaksKeyBinds.SPIN_DRILL.method_1436()) {
				spinDrillActive = !spinDrillActive;
				// Sends 9 to switch the server flag on or 8 to switch it off, matching the new
				// client value.
				ClientPlayNetworking.send(new SWFTPayload(spinDrillActive ? (byte) 9 : (byte) 8));
			}
			if (enabled && SWFTSneaksKeyBinds.KNOCK_BLAST.method_1436()) {
				ClientPlayNetworking.send(new SWFTPayload((byte) 10));
			}

			if (enabled && spinDrillActive && client.field_1724 != null) {
				// Adds 25 per tick and wraps at 360, so 350 becomes 15; a full turn takes 14.4
				// ticks.
				client.field_1724.field_6283 = (client.field_1724.field_6283 + 25.0F) % 360.0F;
			}

			// Update speedometer (client-side) - compute current speed (m/s)
			if (enabled) {
				long now = System.currentTimeMillis();
				// A zero timestamp means there is no previous sample, so the first tick only
				// records the position and the time.
				if (speedometerLastPosTime == 0L) {
					speedometerLastPosTime = now;
					speedometerLastX = client.field_1724.method_23317();
					speedometerLastY = client.field_1724.method_23318();
					speedometerLastZ = client.field_1724.method_23321();
				} else {
					double dx = client.field_1724.method_23317() - speedometerLastX;
					double dy = client.field_1724.method_23318() - speedometerLastY;
					double dz = client.field_1724.method_23321() - speedometerLastZ;
					double dist = Math.sqrt(dx * dx + dy * dy + dz * dz);
					// Uses wall-clock milliseconds between ticks: 0.5 blocks over 50 ms gives 10
					// m/s. When dtMs is 0 the previous value is kept. No samples are taken while
					// disabled, so the first one after re-enabling spans the whole gap.
					long dtMs = now - speedometerLastPosTime;
					if (dtMs > 0) {
						speedMps = dist / (dtMs / 1000.0);
					}
					speedometerLastPosTime = now;
					speedometerLastX = client.field_1724.method_23317();
					speedometerLastY = client.field_1724.method_23318();
					speedometerLastZ = client.field_1724.method_23321();
				}
			}
		});
	}
}
