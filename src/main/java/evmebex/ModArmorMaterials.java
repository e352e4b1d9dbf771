/*
 * Builds the single class_1741 material for the mod and keeps it in SWFT_MAT, which stays null
 * until init runs; SWFTSneaks.onInitialize calls init before registering anything else. The repair
 * tag and the equipment asset key are both built from SWFTSneaks.MOD_ID, so they resolve under the
 * mod's namespace.
 */
package evmebex;

import java.util.Map;

import net.minecraft.class_1741;
import net.minecraft.class_1792;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_5321;
import net.minecraft.class_6862;
import net.minecraft.class_7923;
import net.minecraft.class_8051;

public final class ModArmorMaterials {
	public static class_1741 SWFT_MAT;

	public static void init() {
		// Map.of gives an immutable map in which only field_41937 carries defense (4), while the
		// other three entries give 0.
		Map<class_8051, Integer> defense = Map.of(
			class_8051.field_41934, 0,
			class_8051.field_41935, 0,
			class_8051.field_41936, 0,
			class_8051.field_41937, 4
		);

		class_6862<class_1792> NO_REPAIR =
			class_6862.method_40092(class_7923.field_41178.method_46765(), class_2960.method_60655(SWFTSneaks.MOD_ID, "no_repair"));

		SWFT_MAT = new class_1741(
			40, // durability base
			defense,
			15, // enchantability
			class_3417.field_21866,
			3.0f, // toughness
			0.1f, // knockback resistance
			NO_REPAIR,
			class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "equipment_asset")),
				class_2960.method_60655(SWFTSneaks.MOD_ID, "evmebex"))
		);
	}
}
