// Stands in for the game's collision shape: a full cube or empty.
package net.minecraft;

public record class_265(boolean full) {
	public boolean method_1110() {
		return !full;
	}
}
