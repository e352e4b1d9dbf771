// Stands in for the game's registry.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2378<T> {
	private final class_5321<class_2378<T>> key;
	public final Map<class_2960, T> entries = new HashMap<>();

	public class_2378(class_5321<class_2378<T>> key) {
		this.key = key;
	}

	public class_5321<class_2378<T>> method_46765() {
		return key;
	}

	/**
	 * Overwrites a duplicate id silently, unlike the game.
	 */
	public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
		registry.entries.put(key.value(), entry);
		return entry;
	}
}
