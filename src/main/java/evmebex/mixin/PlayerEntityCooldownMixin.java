/*
 * Forces attack cooldown progress to 1.0 whenever the worn boots are enabled, skipping the normal
 * calculation; otherwise the original method runs.
 */
package evmebex.mixin;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import evmebex.item.SWFTSneaksItem;

@Mixin(class_1657.class)
public abstract class PlayerEntityCooldownMixin {

    @Inject(method = "getAttackCooldownProgress", at = @At("HEAD"), cancellable = true)
    private void swft$removeAttackCooldown(float baseTime, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657)(Object)this;
        class_1799 boots = player.method_6118(class_1304.field_6166);
        if (boots.method_7909() instanceof SWFTSneaksItem && SWFTSneaksItem.isEnabled(boots)) {
            cir.setReturnValue(1.0f);
        }
    }
}
