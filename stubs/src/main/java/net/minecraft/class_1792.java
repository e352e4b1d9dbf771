// Stands in for the game's item and its settings.
package net.minecraft;

public class class_1792 {
	public final int maxCount;
	public final class_1741 material;
	public final class_8051 equipmentType;

	public class_1792(class_1793 settings) {
		maxCount = settings.maxCount;
		material = settings.material;
		equipmentType = settings.equipmentType;
	}

	/**
	 * Always false here, where the game shows a glint for enchanted stacks.
	 */
	public boolean method_7886(class_1799 stack) {
		return false;
	}

	public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
		return class_1269.field_5811;
	}

	public static class class_1793 {
		int maxCount = 64;
		class_1741 material;
		class_8051 equipmentType;

		public class_1793 method_7889(int maxCount) {
			this.maxCount = maxCount;
			return this;
		}

		public class_1793 method_63686(class_5321<class_1792> key) {
			return this;
		}

		public class_1793 method_66332(class_1741 material, class_8051 equipmentType) {
			this.material = material;
			this.equipmentType = equipmentType;
			return this;
		}
	}
}
