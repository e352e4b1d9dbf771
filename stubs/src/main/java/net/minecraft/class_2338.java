// Stands in for the game's block position.
package net.minecraft;

public record class_2338(int x, int y, int z) {
	public class_2338 method_10074() {
		return method_10087(1);
	}

	public class_2338 method_10087(int blocks) {
		return new class_2338(x, y - blocks, z);
	}

	public class_2338 method_10084() {
		return new class_2338(x, y + 1, z);
	}

	/**
	 * Sideways only; the game's offset also handles up and down.
	 */
	public class_2338 method_10093(class_2350 direction) {
		return new class_2338(x + direction.dx, y, z + direction.dz);
	}

	public int method_10264() {
		return y;
	}
}
