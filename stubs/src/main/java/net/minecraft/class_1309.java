// Stands in for the game's living entity: equipment, health, hurt time, damage cooldown, speed, jump and movement.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

public class class_1309 extends class_1297 {
	public final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);
	public final class_1324 movementSpeed = new class_1324(0.1);
	public float health = 20;
	public int field_6235;
	public float field_6250, field_6283;

	public class_1309(class_1937 world) {
		super(world);
	}

	public class_1799 method_6118(class_1304 slot) {
		return equipment.getOrDefault(slot, class_1799.EMPTY);
	}

	public void method_5673(class_1304 slot, class_1799 stack) {
		equipment.put(slot, stack);
	}

	/**
	 * Ignores the hand and always reads the main hand, unlike the game, which gives the offhand
	 * stack for the off hand.
	 */
	public class_1799 method_5998(class_1268 hand) {
		return method_6118(class_1304.MAINHAND);
	}

	/**
	 * Any attribute but movement speed gives null here.
	 */
	public class_1324 method_5996(class_5134 attribute) {
		return attribute == class_5134.field_23719 ? movementSpeed : null;
	}

	public boolean method_64397(class_3218 world, class_1282 source, float amount) {
		if (field_6008 > 10) return false;
		health -= amount;
		field_6235 = 10;
		field_6008 = 20;
		return true;
	}

	public void method_6043() {
		if (onGround) method_18800(velocity.field_1352, 0.42, velocity.field_1350);
	}

	public void method_6091(class_243 movementInput) {
		double speed = movementInput.field_1350 * movementSpeed.value(), yawRadians = Math.toRadians(yaw);
		double dx = -Math.sin(yawRadians) * speed, dz = Math.cos(yawRadians) * speed;
		field_5976 = solid(x + dx, y, z + dz);
		if (!field_5976) {
			x += dx;
			z += dz;
		}
		double dy = velocity.field_1351 - 0.08, newY = y + dy;
		onGround = false;
		for (int below = (int) Math.floor(y) - 1; dy < 0 && below >= Math.floor(newY); below--) {
			if (solid(x, below, z)) {
				newY = below + 1;
				dy = 0;
				onGround = true;
				break;
			}
		}
		y = newY;
		method_18800(velocity.field_1352, dy, velocity.field_1350);
	}

	private boolean solid(double x, double y, double z) {
		class_2338 pos = new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
		return class_2248.method_9614(world.method_8320(pos).method_26220(world, pos));
	}
}
