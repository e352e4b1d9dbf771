// Stands in for the game's player: its tick, attack, attack cooldown, permission level and messages.
package net.minecraft;

public class class_1657 extends class_1309 {
	private int ticksSinceAttack;
	public int permissionLevel = 4;

	public class_1657(class_1937 world) {
		super(world);
		method_5814(0.5, 64, 0.5);
		onGround = true;
	}

	@Override
	public void method_5773() {
		ticksSinceAttack++;
		if (field_6008 > 0) field_6008--;
	}

	public void method_7324(class_1297 target) {
		if (target instanceof class_1309 living && world instanceof class_3218 serverWorld) {
			living.method_64397(serverWorld, method_48923().method_48802(this), method_7261(0.5f));
		}
		ticksSinceAttack = 0;
	}

	/**
	 * Full charge takes a fixed 5 ticks here, not the game's attack-speed-based time.
	 */
	public float method_7261(float baseTime) {
		return Math.min(1f, (ticksSinceAttack + baseTime) / 5f);
	}

	public boolean method_5687(int level) {
		return permissionLevel >= level;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		if (!world.field_9236) System.out.println((overlay ? "[action bar] " : "") + message.string);
	}
}
