// Stands in for the game's block state.
package net.minecraft;

public record class_2680(class_2248 block) {
	public boolean method_27852(class_2248 other) {
		return block == other;
	}

	public boolean method_26164(class_6862<class_2248> tag) {
		return block.tags.contains(tag);
	}

	/**
	 * World and position are ignored here.
	 */
	public class_265 method_26220(class_1937 world, class_2338 pos) {
		return new class_265(block.solid);
	}

	public class_3610 fluid() {
		return new class_3610(block.water);
	}
}
