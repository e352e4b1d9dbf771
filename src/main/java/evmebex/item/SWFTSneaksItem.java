/*
 * Defines the boot item and the per-stack settings that the mixins read: an on/off flag and a
 * speed level, each stored under its own key in the stack's nbt. Right-clicking with the item
 * moves one of the held items into an empty feet slot. Each setter reads the current compound,
 * changes one key and writes the whole compound back, so the other key is kept.
 */
package evmebex.item;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_8051;
import net.minecraft.class_9279;
import net.minecraft.class_9334;

import evmebex.ModArmorMaterials;

public class SWFTSneaksItem extends class_1792 {
    private static final String ENABLED_KEY = "Enabled";
    private static final String SPEED_LEVEL_KEY = "SpeedLevel";

    public SWFTSneaksItem(class_1792.class_1793 settings) {
        super(settings.method_66332(ModArmorMaterials.SWFT_MAT, class_8051.field_41937).method_7889(1));
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        // The result follows the Enabled flag, so it turns on and off with setEnabled.
        return isEnabled(stack);
    }

    @Override
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 handItem = user.method_5998(hand);
        class_1799 footItem = user.method_6118(class_1304.field_6166);
        // Only an empty feet slot is filled; when something is already worn the call returns
        // field_5811 and nothing moves.
        if (footItem.method_7960()) {
            // Move one held item into the empty boot slot
            user.method_5673(class_1304.field_6166, handItem.method_7971(1));
            if (!world.field_9236) {
                // The text says OFF because a stack with no Enabled key reads as disabled.
                user.method_7353(class_2561.method_43470("S.W.F.T Sneaks equipped - OFF")
                    .method_27692(class_124.field_1080), true);
            }
            return class_1269.field_5812;
        }
        return class_1269.field_5811;
    }

    public static boolean isEnabled(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        return nbt.method_10577(ENABLED_KEY).orElse(false);
    }

    public static void setEnabled(class_1799 stack, boolean enabled) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        nbt.method_10556(ENABLED_KEY, enabled);
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    public static int getSpeedLevel(class_1799 stack) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // A missing key gives 1, and stored values outside 1..25 are clamped on read: 40 reads as
        // 25 and 0 reads as 1.
        int level = nbt.method_10550(SPEED_LEVEL_KEY).orElse(1);
        return Math.max(1, Math.min(25, level));
    }

    public static void setSpeedLevel(class_1799 stack, int level) {
        class_2487 nbt = stack.method_58695(class_9334.field_49628, class_9279.field_49302).method_57461();
        // Values are also clamped on write, so setSpeedLevel(stack, 30) stores 25.
        nbt.method_10569(SPEED_LEVEL_KEY, Math.max(1, Math.min(25, level)));
        stack.method_57379(class_9334.field_49628, class_9279.method_57456(nbt));
    }

    public static void cycleSpeedLevel(class_1799 stack) {
        int current = getSpeedLevel(stack);
        // Wraps forward: 24 becomes 25, and 25 becomes (25 % 25) + 1 = 1.
        int next = (current % 25) + 1;
        setSpeedLevel(stack, next);
    }

    public static void decreaseSpeedLevel(class_1799 stack) {
        int current = getSpeedLevel(stack);
        int next = current - 1;
        // Wraps backward: from 1, next is 0, which becomes 25.
        if (next < 1) next = 25;
        setSpeedLevel(stack, next);
    }
}
