// Stands in for the game's entity: position, velocity, ground, sneaking and facing.
package net.minecraft;

public class class_1297 {
	public final class_1937 world;
	public double x, y, z;
	public float yaw;
	public class_243 velocity = new class_243(0, 0, 0);
	public boolean onGround, sneaking, field_5976, field_6037;
	public double field_6017;
	public int field_6008;

	public class_1297(class_1937 world) {
		this.world = world;
	}

	public void method_5773() {
	}

	public class_1937 method_37908() {
		return world;
	}

	public double method_23317() {
		return x;
	}

	public double method_23318() {
		return y;
	}

	public double method_23321() {
		return z;
	}

	public void method_5814(double x, double y, double z) {
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public class_243 method_18798() {
		return velocity;
	}

	public void method_18800(double x, double y, double z) {
		velocity = new class_243(x, y, z);
	}

	public boolean method_24828() {
		return onGround;
	}

	public void method_24830(boolean onGround) {
		this.onGround = onGround;
	}

	public boolean method_5715() {
		return sneaking;
	}

	/**
	 * Ignores its argument, unlike the game's entity, which stores it as a flag.
	 */
	public void method_5796(boolean swimming) {
	}

	public boolean method_5799() {
		return !world.method_8316(method_24515()).method_15769();
	}

	public class_2338 method_24515() {
		return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
	}

	public class_2350 method_5735() {
		return class_2350.values()[Math.floorMod(Math.round(yaw / 90f), 4)];
	}

	/**
	 * Fixed at 1.8 here; the game's entity reads it from its dimensions.
	 */
	public float method_17682() {
		return 1.8f;
	}

	public class_8109 method_48923() {
		return new class_8109();
	}
}
