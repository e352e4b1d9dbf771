// Stands in for the game's start: the mod's entrypoints, then one step a line of typed keys.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroupEntries;
import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.fabricmc.loader.StandInLoader;
import net.minecraft.class_1304;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_7706;

public class Main {
	public static void main(String[] args) throws Exception {
		class_310 client = start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null; ) step(client, line);
	}

	public static class_310 start() throws ReflectiveOperationException {
		Event.ALL.forEach(event -> event.listeners.clear());
		class_310 client = new class_310();
		for (String name : StandInLoader.entrypoints("main")) ((ModInitializer) create(name)).onInitialize();
		for (String name : StandInLoader.entrypoints("client")) ((ClientModInitializer) create(name)).onInitializeClient();
		FabricItemGroupEntries tools = new FabricItemGroupEntries();
		ItemGroupEvents.modifyEntriesEvent(class_7706.field_40202).listeners.forEach(listener -> listener.modifyEntries(tools));
		// Equips both players with the first stack added to the tools tab.
		client.field_1724.method_5673(class_1304.MAINHAND, tools.stacks.get(0).copy());
		client.server.player.method_5673(class_1304.MAINHAND, tools.stacks.get(0).copy());
		return client;
	}

	private static Object create(String name) throws ReflectiveOperationException {
		return Class.forName(name).getDeclaredConstructor().newInstance();
	}

	public static void step(class_310 client, String line) throws InterruptedException {
		List<String> held = Arrays.asList(line.trim().split("\\s+"));
		// A leading number is the tick count, else 1; other words name held keys by their last
		// name segment, e.g. "5 forward jump".
		int ticks = held.get(0).matches("\\d+") ? Integer.parseInt(held.get(0)) : 1;
		for (class_304 key : client.field_1690.keys) key.setPressed(held.contains(key.name.substring(key.name.lastIndexOf('.') + 1)));
		for (int i = 0; i < ticks; i++) client.tick();
		System.out.printf("pos %.2f %.2f %.2f | hud: %s%n", client.field_1724.x, client.field_1724.y, client.field_1724.z, client.hud);
	}
}
