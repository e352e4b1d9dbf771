// Stands in for the game's damage types.
package net.minecraft;

/**
 * Only two of the game's damage types.
 */
public final class class_8111 {
	public static final class_5321<?> field_42345 = key("fall");
	public static final class_5321<?> PLAYER_ATTACK = key("player_attack");

	private static class_5321<?> key(String path) {
		return class_5321.method_29179(class_5321.method_29180(class_2960.method_60655("minecraft", "damage_type")), class_2960.method_60655("minecraft", path));
	}
}
