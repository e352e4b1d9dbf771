/*
 * Injects an empty hook at the head of the server world's tick; it reads and changes nothing.
 */
package evmebex.mixin;

import net.minecraft.class_3218;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_3218.class)
public class ServerWorldMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void swft$trackTickStatus(CallbackInfo ci) {
    }
}
