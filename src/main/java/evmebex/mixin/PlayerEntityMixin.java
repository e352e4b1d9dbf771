/*
 * Adds per-player state to the player class and drives most boot effects from the start of each
 * tick. The tick hook keeps a speed modifier in step with the boots' flag and level, carries on a
 * step climb, counts forward-run and sneak ticks, spawns a trail, refills the double jump on the
 * ground and digs downward while the spin drill is on. The PlayerEntityDuck methods let the other
 * hooks read and change these fields: jump uses the double jump and consumes the crouch charge,
 * and attack reads the run counter and spends the knock blast.
 */
package evmebex.mixin;

import net.minecraft.class_1304;
import net.minecraft.class_1322;
import net.minecraft.class_1324;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_5134;
import net.minecraft.class_6862;
import net.minecraft.class_7924;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import evmebex.PlayerEntityDuck;
import evmebex.SWFTSneaks;
import evmebex.item.SWFTSneaksItem;

@Mixin(class_1657.class)
public class PlayerEntityMixin implements PlayerEntityDuck {

    @Unique
    private static final class_2960 SPEED_MODIFIER_ID = class_2960.method_60655(SWFTSneaks.MOD_ID, "speed_boost");
    @Unique
    private static final class_6862<class_2248> ORE_TAG = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", "ores"));

    /**
     * lastSpeedLevel and wasEnabled record what the modifier was last built from, so it is rebuilt
     * only when either changes. A starting level of 0 never matches a clamped level, which forces
     * a build on the first tick the boots are worn.
     */
    @Unique private int swft$lastSpeedLevel = 0;
    @Unique private boolean swft$wasEnabled = false;
    @Unique private int swft$runningTicks = 0;
    @Unique private boolean swft$hasJumped = false;
    @Unique private boolean swft$canDoubleJump = false;
    @Unique private boolean swft$spinDrillActive = false;
    @Unique private int swft$spinDrillTicks = 0;

    /**
     * Set only by beginStep; the tick then raises the player toward stepTargetY.
     */
    @Unique private boolean swft$stepping = false;
    @Unique private double swft$stepTargetY = 0.0;

    @Unique private boolean swft$knockBlastArmed = false;
    @Unique private int swft$crouchTicks = 0;
    @Unique private boolean swft$crouchCharged = false;

    @Inject(method = "tick", at = @At("HEAD"))
    private void swft$onTick(CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        class_1799 boots = player.method_6118(class_1304.field_6166);

        if (!(boots.method_7909() instanceof SWFTSneaksItem)) {
            // If we previously had attributes applied, remove them
            if (swft$wasEnabled) {
                swft$removeSpeedModifier(player);
                swft$wasEnabled = false;
                swft$lastSpeedLevel = 0;
            }
            swft$runningTicks = 0;
            return;
        }

        boolean enabled = SWFTSneaksItem.isEnabled(boots);
        int speedLevel = SWFTSneaksItem.getSpeedLevel(boots);

        // Update speed attribute if level or enabled state changed
        if (enabled != swft$wasEnabled || speedLevel != swft$lastSpeedLevel) {
            swft$updateSpeedModifier(player, enabled, speedLevel);
            swft$wasEnabled = enabled;
            swft$lastSpeedLevel = speedLevel;
        }

        // Handle smooth stepping (progressive climb)
        if (swft$stepping) {
            // This runs whether or not the boots are enabled. A target 2.0 above is reached in
            // steps of 0.7, 0.7 and 0.6, and the next tick finds dy <= 0 and ends the climb.
            double dy = swft$stepTargetY - player.method_23318();
            if (dy > 0) {
                double step = Math.min(0.7, dy);
                player.method_5814(player.method_23317(), player.method_23318() + step, player.method_23321());
                player.method_18800(player.method_18798().field_1352, 0, player.method_18798().field_1350);
                player.field_6037 = true;
            } else {
                swft$stepping = false;
            }
        }

        // The level test always passes after clamping, so disabling the boots freezes the run and
        // sneak counters, the drill and the double-jump refill.
        if (enabled && speedLevel >= 1) {
            // Increment running ticks
            if (player.field_6250 > 0.0F) {
                swft$runningTicks++;
            } else {
                swft$runningTicks = 0;
            }

            // Crouch charge tracking: 5s = 100 ticks
            if (player.method_5715()) {
                swft$crouchTicks++;
                // Once set, the charge stays true after sneaking stops, until a jump consumes it;
                // only crouchTicks resets when sneaking is released.
                if (swft$crouchTicks >= 100) {
                    swft$crouchCharged = true;
                }
            } else {
                swft$crouchTicks = 0;
            }

            // Level 5+: particle trail
            if (speedLevel >= 5 && player.field_6250 > 0.0F) {
                // Particles are spawned only where field_9236 is false, since the world is cast to
                // class_3218.
                if (!player.method_37908().field_9236) {
                    class_3218 serverWorld = (class_3218) player.method_37908();
                    for (int i = 0; i < 3; i++) {
                        serverWorld.method_65096(class_2398.field_29644,
                            player.method_23317() + (Math.random() - 0.5) * 0.5,
                            player.method_23318() + Math.random() * player.method_17682(),
                            player.method_23321() + (Math.random() - 0.5) * 0.5,
                            1, 0, 0, 0, 0);
                    }
                }
            }

            // Double jump reset on ground
            if (player.method_24828()) {
                swft$hasJumped = false;
                swft$canDoubleJump = true;
            }

            // Spin drill: dig straight down below the player
            if (!player.method_37908().field_9236 && swft$spinDrillActive) {
                swft$spinDrillTicks++;
                // Depth per tick grows by one block every 40 drill ticks and caps at 10: ticks 1
                // to 39 dig 1 block, tick 40 digs 2, and tick 360 onward digs 10.
                int blocksPerTick = Math.min(10, 1 + (swft$spinDrillTicks / 40));
                class_3218 serverWorld = (class_3218) player.method_37908();
                for (int i = 0; i < blocksPerTick; i++) {
                    // Each tick clears a column from just below the feet, blocksPerTick deep. The
                    // two listed blocks, anything tagged as ore and blocks the player may not change are left.
                    class_2338 digPos = player.method_24515().method_10087(1 + i);
                    class_2680 state = serverWorld.method_8320(digPos);
                    if (serverWorld.method_8505(player, digPos) && !state.method_27852(class_2246.field_9987) && !state.method_27852(class_2246.field_10540) && !state.method_26164(ORE_TAG)) {
                        serverWorld.method_8651(digPos, true, player);
                    }
                }
            }
        }
    }

    @Unique
    private void swft$updateSpeedModifier(class_1657 player, boolean enabled, int speedLevel) {
        // If the attribute is null, nothing is removed or added.
        class_1324 speedAttribute = player.method_5996(class_5134.field_23719);
        if (speedAttribute != null) {
            // Remove existing modifier if present (by id)
            speedAttribute.method_6200(SPEED_MODIFIER_ID);

            if (enabled && speedLevel >= 1) {
                // Multiply speed: multiplier = 2.3 * speedLevel (1..25 => 2.3..57.5)
                double multiplier = 2.3 * speedLevel;
                speedAttribute.method_26835(new class_1322(SPEED_MODIFIER_ID, multiplier, class_1322.class_1323.field_6330));
            }
        }
    }

    @Unique
    private void swft$removeSpeedModifier(class_1657 player) {
        class_1324 speedAttribute = player.method_5996(class_5134.field_23719);
        if (speedAttribute != null) {
            speedAttribute.method_6200(SPEED_MODIFIER_ID);
        }
    }

    @Override
    @Unique
    public int swft$getRunningTicks() {
        return swft$runningTicks;
    }

    @Override
    @Unique
    public void swft$resetRunningTicks() {
        swft$runningTicks = 0;
    }

    @Override
    public boolean swft$canDoubleJump() {
        return swft$canDoubleJump;
    }

    @Override
    public void swft$useDoubleJump() {
        swft$canDoubleJump = false;
        swft$hasJumped = true;
    }

    @Override
    public void swft$setSpinDrillActive(boolean active) {
        this.swft$spinDrillActive = active;
        // Switching the drill off resets its tick count, so the next run starts again at one block
        // per tick.
        if (!active) swft$spinDrillTicks = 0;
    }

    @Override
    public boolean swft$isSpinDrillActive() {
        return swft$spinDrillActive;
    }

    @Override
    public void swft$setKnockBlastArmed(boolean armed) {
        this.swft$knockBlastArmed = armed;
    }

    @Override
    public boolean swft$isKnockBlastArmed() {
        return swft$knockBlastArmed;
    }

    @Override
    public boolean swft$isCrouchCharged() {
        return swft$crouchCharged;
    }

    @Override
    public void swft$consumeCrouchCharge() {
        swft$crouchCharged = false;
        // Zeroing crouchTicks means a sneak that is still held needs another full 100 ticks to
        // charge again.
        swft$crouchTicks = 0;
    }

    @Override
    public void swft$beginStep(double targetY) {
        this.swft$stepTargetY = targetY;
        this.swft$stepping = true;
    }

    @Override
    public boolean swft$hasJumped() {
        return swft$hasJumped;
    }

    @Unique
    public void swft$setHasJumped(boolean jumped) {
        this.swft$hasJumped = jumped;
    }
}
