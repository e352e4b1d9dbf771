// Stands in for the game's block.
package net.minecraft;

import java.util.Set;

public class class_2248 {
	final boolean solid, water;
	final Set<class_6862<class_2248>> tags;
	public final class_2680 state = new class_2680(this);

	@SafeVarargs
	public class_2248(boolean solid, boolean water, class_6862<class_2248>... tags) {
		this.solid = solid;
		this.water = water;
		// Unlike the game, tags are fixed here at construction.
		this.tags = Set.of(tags);
	}

	public static boolean method_9614(class_265 shape) {
		return shape.full();
	}
}
