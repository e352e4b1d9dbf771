// Stands in for the game's client: its player, options, HUD and one game tick with the integrated server.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;
import net.minecraft.server.MinecraftServer;

public class class_310 {
	private static class_310 instance;
	public final class_315 field_1690 = new class_315();
	public final class_327 field_1772 = new class_327();
	public final class_1937 world;
	public final MinecraftServer server;
	public class_746 field_1724;
	public String hud = "";
	private long lastTick;

	public class_310() {
		instance = this;
		Map<class_2338, class_2680> blocks = new HashMap<>();
		world = new class_1937(true, blocks);
		server = new MinecraftServer(new class_3218(blocks, world));
		field_1724 = new class_746(world);
	}

	public static class_310 method_1551() {
		return instance;
	}

	public void tick() throws InterruptedException {
		// Holds each tick at 50 ms; the server's tick rate is not read, unlike the game.
		Thread.sleep(Math.max(0, lastTick + 50 - System.currentTimeMillis()));
		lastTick = System.currentTimeMillis();
		class_746 player = field_1724;
		class_3222 serverPlayer = server.player;
		player.field_6250 = field_1690.forwardKey.method_1434() ? 1 : 0;
		player.sneaking = field_1690.sneakKey.method_1434();
		if (field_1690.field_1903.method_1434() && player.method_24828()) player.method_6043();
		if (field_1690.useKey.method_1436()) {
			use(player);
			use(serverPlayer);
		}
		player.method_5773();
		player.method_6091(new class_243(0, 0, player.field_6250));
		ClientTickEvents.END_CLIENT_TICK.listeners.forEach(listener -> listener.onEndTick(this));
		class_332 drawContext = new class_332();
		HudRenderCallback.EVENT.listeners.forEach(listener -> listener.onHudRender(drawContext, 1f));
		hud = drawContext.text;

		if (!serverPlayer.onGround && player.y < serverPlayer.y) serverPlayer.field_6017 += serverPlayer.y - player.y;
		// Fall damage is reckoned here from client movement: fall distance minus 3, so a 5-block
		// fall deals 2.
		if (player.onGround && serverPlayer.field_6017 > 3) serverPlayer.method_64397(server.world, serverPlayer.method_48923().fall(), (float) serverPlayer.field_6017 - 3);
		if (player.onGround) serverPlayer.field_6017 = 0;
		serverPlayer.method_5814(player.x, player.y, player.z);
		serverPlayer.onGround = player.onGround;
		serverPlayer.sneaking = player.sneaking;
		serverPlayer.field_6250 = player.field_6250;
		// The server ticks inside the client tick, after the input.
		server.tick();
		serverPlayer.equipment.forEach((slot, stack) -> player.equipment.put(slot, stack.copy()));
		if (serverPlayer.field_6037) {
			player.method_5814(serverPlayer.x, serverPlayer.y, serverPlayer.z);
			player.velocity = serverPlayer.velocity;
			serverPlayer.field_6037 = false;
		}
	}

	private void use(class_1657 player) {
		class_1799 stack = player.method_5998(class_1268.MAIN_HAND);
		if (!stack.method_7960()) stack.method_7909().method_7836(player.world, player, class_1268.MAIN_HAND);
	}
}
