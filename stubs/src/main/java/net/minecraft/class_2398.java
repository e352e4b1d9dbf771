// Stands in for the game's particle types.
package net.minecraft;

public final class class_2398 {
	public static final class_2398 field_29644 = new class_2398();
}
