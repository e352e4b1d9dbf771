/*
 * Adds a water-walking hook at the start of each player tick. When the worn boots are enabled at
 * speed level 3 or more, and method_5799 holds while the player moves forward, the player is
 * lifted to the first non-fluid block above the feet. The upward scan, the fit check and the
 * position and velocity reset all happen within that one tick.
 */
package evmebex.mixin;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import evmebex.item.SWFTSneaksItem;

@Mixin(class_1657.class)
public abstract class FluidBlockMixin {

    @Inject(method = "tick", at = @At("HEAD"))
    private void swft$waterWalking(CallbackInfo ci) {
        class_1657 player = (class_1657)(Object)this;
        class_1799 boots = player.method_6118(class_1304.field_6166);

        if (!(boots.method_7909() instanceof SWFTSneaksItem)) return;
        boolean enabled = SWFTSneaksItem.isEnabled(boots);
        int speedLevel = SWFTSneaksItem.getSpeedLevel(boots);
        // Both conditions must hold, so levels 1 and 2 leave movement in fluid unchanged.
        if (!enabled || speedLevel < 3) return;

        if (player.method_5799() && player.field_6250 > 0.0F) {
            // rise to the first non-fluid block above the player (at most 6 blocks)
            class_1937 world = player.method_37908();
            class_2338 pos = player.method_24515();
            class_2338 ground = pos;
            // The scan stops at the first position whose fluid state is empty. After six fluid
            // blocks, ground stays six above the feet even if it is still fluid.
            for (int i = 0; i < 6; i++) {
                if (!world.method_8316(ground).method_15769()) {
                    ground = ground.method_10084();
                } else break;
            }
            // No lift where the player would not fit: the found block or the one above is solid.
            if (!world.method_8320(ground).method_26220(world, ground).method_1110() || !world.method_8320(ground.method_10084()).method_26220(world, ground.method_10084()).method_1110()) return;
            // The 0.01 offset places the feet just past the block's lower face, and the vertical
            // velocity is zeroed so the lift is not undone by carried motion.
            double targetY = ground.method_10264() + 0.01;
            player.method_5814(player.method_23317(), targetY, player.method_23321());
            player.method_18800(player.method_18798().field_1352, 0.0, player.method_18798().field_1350);
            player.field_6017 = 0.0;
            // Each call is wrapped so that a throw does not stop the rest of the hook; field_6037
            // is set either way.
            try { player.method_5796(false); } catch (Throwable ignored) {}
            try { player.method_24830(true); } catch (Throwable ignored) {}
            player.field_6037 = true;
        }
    }
}
