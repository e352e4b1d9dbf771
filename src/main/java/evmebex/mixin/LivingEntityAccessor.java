/*
 * Lets code write the hurtTime field of class_1309 through a generated setter, reached by casting
 * to this interface.
 */
package evmebex.mixin;

import net.minecraft.class_1309;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(class_1309.class)
public interface LivingEntityAccessor {
    @Accessor("hurtTime")
    void setHurtTime(int hurtTime);
}
