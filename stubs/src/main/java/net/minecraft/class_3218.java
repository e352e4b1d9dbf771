// Stands in for the game's server world; its particles reach the client world.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

public class class_3218 extends class_1937 {
	public final List<class_1297> entities = new ArrayList<>();
	private final class_1937 client;

	public class_3218(Map<class_2338, class_2680> blocks, class_1937 client) {
		super(false, blocks);
		this.client = client;
	}

	public void method_18765(BooleanSupplier shouldKeepTicking) {
		for (class_1297 entity : List.copyOf(entities)) entity.method_5773();
	}

	/**
	 * Ignores position and speed and only adds count to the client world.
	 */
	public int method_65096(class_2398 particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
		client.particles += count;
		return count;
	}
}
