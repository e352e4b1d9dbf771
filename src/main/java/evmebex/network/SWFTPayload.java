/*
 * Defines a one-byte network payload carrying an action code, with one shared identifier under the
 * mod's namespace and a codec built from its accessor and constructor.
 */
package evmebex.network;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

import evmebex.SWFTSneaks;

public record SWFTPayload(byte action) implements class_8710 {
    public static final class_8710.class_9154<SWFTPayload> ID = new class_8710.class_9154<>(class_2960.method_60655(SWFTSneaks.MOD_ID, "swft_action"));
    /**
     * Encodes through the action accessor and decodes through the record constructor, so both
     * sides read and write only that one field.
     */
    public static final class_9139<class_9129, SWFTPayload> CODEC = class_9139.method_56434(class_9135.field_48548, SWFTPayload::action, SWFTPayload::new);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
