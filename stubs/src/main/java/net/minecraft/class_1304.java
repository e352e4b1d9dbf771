// Stands in for the game's equipment slots.
package net.minecraft;

public enum class_1304 {
	MAINHAND, field_6166
}
