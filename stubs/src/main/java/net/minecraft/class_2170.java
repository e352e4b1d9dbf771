// Stands in for the game's command manager: the tick command.
package net.minecraft;

import net.minecraft.server.MinecraftServer;

public class class_2170 {
	/**
	 * Only the three tick subcommands exist; others throw here.
	 */
	public void method_44252(class_2168 source, String command) {
		String[] words = command.split(" ");
		MinecraftServer server = source.server();
		switch (words[0] + " " + words[1]) {
			case "tick freeze" -> server.frozen = true;
			case "tick unfreeze" -> server.frozen = false;
			case "tick rate" -> server.tickRate = Float.parseFloat(words[2]);
			default -> throw new IllegalArgumentException("Unknown command: " + command);
		}
	}
}
