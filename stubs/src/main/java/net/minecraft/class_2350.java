// Stands in for the game's horizontal directions, in yaw order.
package net.minecraft;

public enum class_2350 {
	SOUTH(0, 1), WEST(-1, 0), NORTH(0, -1), EAST(1, 0);

	final int dx, dz;

	class_2350(int dx, int dz) {
		this.dx = dx;
		this.dz = dz;
	}
}
