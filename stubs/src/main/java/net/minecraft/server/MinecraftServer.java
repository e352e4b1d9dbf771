// Stands in for the game's integrated server: one world, one player, and the tick state.
package net.minecraft.server;

import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public class MinecraftServer {
	public final class_3218 world;
	public final class_3222 player;
	public boolean frozen;
	public float tickRate = 20;

	public MinecraftServer(class_3218 world) {
		this.world = world;
		player = new class_3222(world);
		world.entities.add(player);
	}

	public void execute(Runnable task) {
		task.run();
	}

	public class_2170 method_3734() {
		return new class_2170();
	}

	public class_2168 method_3739() {
		return new class_2168(this);
	}

	public void tick() {
		if (!frozen) world.method_18765(() -> true);
	}
}
