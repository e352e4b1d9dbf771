// Stands in for the game's item stack with its components.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1799 {
	public static final class_1799 EMPTY = new class_1799(null);
	private final class_1792 item;
	private int count;
	private final Map<class_9331<?>, Object> components = new HashMap<>();

	public class_1799(class_1792 item) {
		this.item = item;
		count = item == null ? 0 : 1;
	}

	/**
	 * An empty stack gives null here, where the game gives the air item.
	 */
	public class_1792 method_7909() {
		return method_7960() ? null : item;
	}

	public boolean method_7960() {
		return count <= 0;
	}

	public class_1799 method_7971(int amount) {
		class_1799 split = copy();
		split.count = Math.min(amount, count);
		count -= split.count;
		return split;
	}

	@SuppressWarnings("unchecked")
	public <T> T method_58695(class_9331<? extends T> type, T fallback) {
		return components.containsKey(type) ? (T) components.get(type) : fallback;
	}

	public <T> void method_57379(class_9331<T> type, T value) {
		components.put(type, value);
	}

	public class_1799 copy() {
		class_1799 copy = new class_1799(item);
		copy.count = count;
		copy.components.putAll(components);
		return copy;
	}
}
