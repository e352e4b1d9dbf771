/*
 * Runs at the start of a player's attack when the worn boots are enabled and the target is living.
 * It clears the target's hurt time, adds a bonus hit after a long forward run at speed level 4 or
 * more, and spends a knock blast if one is armed. The run counter and the armed flag live in
 * PlayerEntityMixin and are read through PlayerEntityDuck.
 */
package evmebex.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import evmebex.PlayerEntityDuck;
import evmebex.item.SWFTSneaksItem;

@Mixin(class_1657.class)
public abstract class PlayerEntityAttackMixin {

    @Inject(method = "attack", at = @At("HEAD"))
    private void swft$onAttack(class_1297 target, CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        class_1799 boots = player.method_6118(class_1304.field_6166);
        if (!(boots.method_7909() instanceof SWFTSneaksItem)) return;
        boolean enabled = SWFTSneaksItem.isEnabled(boots);
        int speedLevel = SWFTSneaksItem.getSpeedLevel(boots);

        // clear the target's hurt time
        if (enabled && target instanceof class_1309 living) {
            // An exception from the accessor is swallowed, so the rest of the hook and the attack
            // still run.
            try {
                ((LivingEntityAccessor)living).setHurtTime(0);
            } catch (Throwable ignored) {}
        }

        if (enabled && target instanceof class_1309 livingTarget) {
            if (player instanceof PlayerEntityDuck duck) {
                int runningTicks = duck.swft$getRunningTicks();
                // level 4+: after moving forward for >=60 ticks, the hit deals an extra 24 damage
                if (speedLevel >= 4 && runningTicks >= 60) {
                    // The extra damage is applied only where field_9236 is false, because the
                    // world must be cast to class_3218 for method_64397.
                    if (!player.method_37908().field_9236) {
                        class_1282 damage = player.method_48923().method_48802(player);
                        livingTarget.method_64397((class_3218) player.method_37908(), damage, 24.0f);
                    }
                    duck.swft$resetRunningTicks();
                }

                // armed knock blast
                if (duck.swft$isKnockBlastArmed()) {
                    // The flag is cleared before the side check, so one hit always spends the
                    // blast.
                    duck.swft$setKnockBlastArmed(false);
                    if (!player.method_37908().field_9236) {
                        class_243 dir = new class_243(livingTarget.method_23317() - player.method_23317(), 0, livingTarget.method_23321() - player.method_23321());
                        // A target straight above or below gives a near-zero horizontal vector,
                        // which is replaced by +X instead of being normalised. For example, a
                        // target 3 east and 4 north becomes (0.6, 0, -0.8), so its destination is
                        // 60 east and 80 north of the player.
                        if (dir.method_1027() < 0.0001) dir = new class_243(1,0,0);
                        else dir = dir.method_1029();
                        // move the target 100 blocks away and up, then fling it
                        double destX = player.method_23317() + dir.field_1352 * 100.0;
                        double destZ = player.method_23321() + dir.field_1350 * 100.0;
                        double destY = livingTarget.method_23318() + 100.0;
                        livingTarget.method_5814(destX, destY, destZ);
                        livingTarget.method_18800(dir.field_1352 * 4.0, 4.0, dir.field_1350 * 4.0);
                        livingTarget.field_6037 = true;
                    }
                }
            }
        }
    }
}
