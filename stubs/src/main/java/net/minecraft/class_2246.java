// Stands in for the game's blocks.
package net.minecraft;

public final class class_2246 {
	public static final class_6862<class_2248> ORES = class_6862.method_40092(class_7924.field_41254, class_2960.method_60655("minecraft", "ores"));
	public static final class_2248 AIR = new class_2248(false, false);
	public static final class_2248 STONE = new class_2248(true, false);
	public static final class_2248 WATER = new class_2248(false, true);
	/**
	 * Only this block carries the ores tag here.
	 */
	public static final class_2248 IRON_ORE = new class_2248(true, false, ORES);
	public static final class_2248 field_9987 = new class_2248(true, false);
	public static final class_2248 field_10540 = new class_2248(true, false);
}
