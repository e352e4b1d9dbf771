// Stands in for the game's mutable text; no renderer shows its colour.
package net.minecraft;

public class class_5250 extends class_2561 {
	class_5250(String string) {
		super(string);
	}

	public class_5250 method_27692(class_124 formatting) {
		return this;
	}
}
