/*
 * Hooks four points of living-entity logic, and each acts only for a player wearing these boots.
 * The hooks cancel damage from one source type, clear a victim's hurt time after a hit, add extra
 * jumps and step the player up onto a block in front. Each hook reads the feet slot and the
 * Enabled flag for itself. The jump hook also uses the double-jump and crouch-charge state that
 * PlayerEntityMixin keeps and exposes through PlayerEntityDuck.
 */
package evmebex.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2248;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_265;
import net.minecraft.class_3218;
import net.minecraft.class_8111;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import evmebex.PlayerEntityDuck;
import evmebex.item.SWFTSneaksItem;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    @Inject(method = "damage", at = @At("HEAD"), cancellable = true)
    private void swft$negateFallDamage(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309)(Object)this;
        if (!(self instanceof class_1657 player)) return;

        class_1799 boots = player.method_6118(class_1304.field_6166);
        if (!(boots.method_7909() instanceof SWFTSneaksItem)) return;
        if (!SWFTSneaksItem.isEnabled(boots)) return;

        // Setting a return value in this cancellable HEAD hook ends damage before its body runs
        // and reports false. Sources that do not match field_42345 pass through untouched.
        if (source.method_49708(class_8111.field_42345)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Runs after damage is applied. If the attacker is a player with enabled boots, it resets the
     * victim's hurt time and damage cooldown.
     */
    @Inject(method = "damage", at = @At("TAIL"))
    private void swft$removeMobIFrames(class_3218 world, class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1309 self = (class_1309)(Object)this;
        // A null source, or a source with no attacker, gives null here, and the hook returns on
        // the next line.
        class_1297 attacker = source == null ? null : source.method_5529();
        if (!(attacker instanceof class_1657 player)) return;

        class_1799 boots = player.method_6118(class_1304.field_6166);
        if (!(boots.method_7909() instanceof SWFTSneaksItem)) return;
        if (!SWFTSneaksItem.isEnabled(boots)) return;

        // clear the hurt time and damage cooldown of the entity that was just damaged
        try {
            ((LivingEntityAccessor)self).setHurtTime(0);
            // Both writes share one try, so if the accessor cast throws, field_6008 is left
            // unchanged as well.
            self.field_6008 = 0;
        } catch (Throwable ignored) {}
    }

    /**
     * Runs after the normal jump has set its velocity, so the changes below override it.
     */
    @Inject(method = "jump()V", at = @At("TAIL"))
    private void swft$onJump(CallbackInfo ci) {
        class_1309 self = (class_1309)(Object)this;
        if (!(self instanceof class_1657 player)) return;

        class_1799 boots = player.method_6118(class_1304.field_6166);
        if (!(boots.method_7909() instanceof SWFTSneaksItem)) return;
        boolean enabled = SWFTSneaksItem.isEnabled(boots);

        if (enabled) {
            // Double jump while airborne
            if (!player.method_24828() && player instanceof PlayerEntityDuck duck) {
                if (duck.swft$canDoubleJump() && !duck.swft$hasJumped()) {
                    duck.swft$useDoubleJump();
                    class_243 velocity = player.method_18798();
                    player.method_18800(velocity.field_1352, 0.42, velocity.field_1350);
                    player.field_6037 = true;
                }
            }

            if (enabled && player instanceof PlayerEntityDuck duck) {
                // The charge is built in PlayerEntityMixin after 100 sneaking ticks. It can fire
                // on the same jump as the double jump, and it is consumed here so that the next
                // jump is normal.
                if (duck.swft$isCrouchCharged()) {
                    double newY = player.method_23318() + 50.0;
                    player.method_5814(player.method_23317(), newY, player.method_23321());
                    class_243 v = player.method_18798();
                    // give at least some upward velocity
                    player.method_18800(v.field_1352, Math.max(v.field_1351, 0.5), v.field_1350);
                    player.field_6037 = true;
                    duck.swft$consumeCrouchCharge();
                }
            }
        }
    }

    @Inject(method = "travel", at = @At("TAIL"))
    private void swft$autoClimb(class_243 movementInput, CallbackInfo ci) {
        class_1309 self = (class_1309)(Object)this;
        if (!(self instanceof class_1657 player)) return;

        class_1799 boots = player.method_6118(class_1304.field_6166);
        if (!(boots.method_7909() instanceof SWFTSneaksItem)) return;
        boolean enabled = SWFTSneaksItem.isEnabled(boots);
        int speedLevel = SWFTSneaksItem.getSpeedLevel(boots);

        // >=1 Auto-climb while colliding horizontally and moving forward
        if (enabled && speedLevel >= 1) {
            if (player.field_5976 && player.field_6250 > 0.0F) {
                // step up when the block in front is a full cube and the two blocks above it are empty
                class_2338 frontPos = player.method_24515().method_10093(player.method_5735());
                class_2338 landingPos = frontPos.method_10084();
                class_265 frontShape = player.method_37908().method_8320(frontPos).method_26220(player.method_37908(), frontPos);
                class_265 landingShape = player.method_37908().method_8320(landingPos).method_26220(player.method_37908(), landingPos);
                class_265 headShape = player.method_37908().method_8320(landingPos.method_10084()).method_26220(player.method_37908(), landingPos.method_10084());
                // With the feet at y 64 facing a full block at 64 and empty shapes at 65 and 66,
                // the player is placed at 65.01 and loses vertical velocity.
                if (class_2248.method_9614(frontShape) && landingShape.method_1110() && headShape.method_1110()) {
                    double newY = landingPos.method_10264() + 0.01;
                    player.method_5814(player.method_23317(), newY, player.method_23321());
                    player.method_18800(player.method_18798().field_1352, 0.0, player.method_18798().field_1350);
                    player.field_6037 = true;
                }
            }
        }
    }
}
