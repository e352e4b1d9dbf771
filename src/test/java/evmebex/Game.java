package evmebex;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2680;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.client.main.Main;

/** A game started with the mod, played on typed key lines as the README's start command plays it. */
final class Game {
	final class_310 client;
	final class_3222 player;

	Game() throws Exception {
		client = Main.start();
		player = client.server.player;
	}

	/** Plays the lines and returns what the game printed. */
	String play(String... lines) throws Exception {
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			for (String line : lines) Main.step(client, line);
		} finally {
			System.setOut(console);
		}
		return printed.toString();
	}

	/** Puts the boots on, turns them on and raises them to the level. */
	String on(int level) throws Exception {
		String printed = play("use", "sneak attack", "1");
		for (int i = 1; i < level; i++) printed += play("increase_speed", "1");
		return printed;
	}

	class_1799 boots() {
		return player.method_6118(class_1304.field_6166);
	}

	class_1309 mob(double x, double z) {
		class_1309 mob = new class_1309(client.server.world);
		mob.method_5814(x, 64, z);
		return mob;
	}

	class_2680 block(int x, int y, int z) {
		return client.server.world.method_8320(new class_2338(x, y, z));
	}

	void set(int x, int y, int z, class_2680 state) {
		client.server.world.setBlockState(new class_2338(x, y, z), state);
	}
}
