// Stands in for the game's world: flat, bedrock at y 0, stone to 63, air above; spawn protection.
package net.minecraft;

import java.util.Map;

public class class_1937 {
	public final boolean field_9236;
	final Map<class_2338, class_2680> blocks;
	public int particles, spawnProtection;

	public class_1937(boolean isClient, Map<class_2338, class_2680> blocks) {
		field_9236 = isClient;
		this.blocks = blocks;
	}

	public class_2680 method_8320(class_2338 pos) {
		class_2680 state = blocks.get(pos);
		if (state != null) return state;
		return (pos.y() == 0 ? class_2246.field_9987 : pos.y() > 0 && pos.y() < 64 ? class_2246.STONE : class_2246.AIR).state;
	}

	public class_3610 method_8316(class_2338 pos) {
		return method_8320(pos).fluid();
	}

	public void setBlockState(class_2338 pos, class_2680 state) {
		blocks.put(pos, state);
	}

	public boolean method_8505(class_1657 player, class_2338 pos) {
		return spawnProtection <= 0 || player.method_5687(1) || Math.max(Math.abs(pos.x()), Math.abs(pos.z())) > spawnProtection;
	}

	/**
	 * The drop flag and breaker are ignored, so breaking never drops items here, unlike the game.
	 */
	public boolean method_8651(class_2338 pos, boolean drop, class_1297 breaker) {
		if (method_8320(pos).method_27852(class_2246.AIR)) return false;
		setBlockState(pos, class_2246.AIR.state);
		return true;
	}
}
