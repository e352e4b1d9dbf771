// Stands in for the game's NBT compound.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

public class class_2487 {
	private final Map<String, Object> values = new HashMap<>();

	public Optional<Boolean> method_10577(String key) {
		return Optional.ofNullable((Boolean) values.get(key));
	}

	/**
	 * Kept as a Boolean; the game stores a byte tag.
	 */
	public void method_10556(String key, boolean value) {
		values.put(key, value);
	}

	public Optional<Integer> method_10550(String key) {
		return Optional.ofNullable((Integer) values.get(key));
	}

	public void method_10569(String key, int value) {
		values.put(key, value);
	}

	public class_2487 copy() {
		class_2487 copy = new class_2487();
		copy.values.putAll(values);
		return copy;
	}
}
