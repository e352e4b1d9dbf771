// Stands in for the game's damage sources.
package net.minecraft;

public class class_8109 {
	public class_1282 method_48802(class_1657 attacker) {
		return new class_1282(class_8111.PLAYER_ATTACK, attacker);
	}

	public class_1282 fall() {
		return new class_1282(class_8111.field_42345, null);
	}
}
