// Stands in for Fabric API's client networking: encodes, decodes and delivers a payload to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9139;
import net.minecraft.server.MinecraftServer;

public final class ClientPlayNetworking {
	/**
	 * Fabric API sends over the connection; this stub decodes and runs the server receiver at
	 * once.
	 */
	@SuppressWarnings("unchecked")
	public static void send(class_8710 payload) {
		class_9139<class_9129, class_8710> codec = (class_9139<class_9129, class_8710>) PayloadTypeRegistry.playC2S().codecs.get(payload.method_56479());
		class_9129 buf = new class_9129();
		codec.encode(buf, payload);
		MinecraftServer server = class_310.method_1551().server;
		((ServerPlayNetworking.PlayPayloadHandler<class_8710>) ServerPlayNetworking.RECEIVERS.get(payload.method_56479()))
			.receive(codec.decode(buf), new ServerPlayNetworking.Context(server, server.player));
	}
}
