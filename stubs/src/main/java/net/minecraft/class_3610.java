// Stands in for the game's fluid state: water or none.
package net.minecraft;

public record class_3610(boolean water) {
	public boolean method_15769() {
		return !water;
	}
}
