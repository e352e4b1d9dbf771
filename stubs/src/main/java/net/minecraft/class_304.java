// Stands in for the game's key binding: a pressed state and a count of presses.
package net.minecraft;

public class class_304 {
	public final String name, category;
	public final int code;
	private boolean pressed;
	private int presses;

	public class_304(String name, class_3675.class_307 type, int code, String category) {
		this.name = name;
		this.code = code;
		this.category = category;
	}

	public boolean method_1434() {
		return pressed;
	}

	public boolean method_1436() {
		if (presses == 0) return false;
		presses--;
		return true;
	}

	public void setPressed(boolean pressed) {
		if (pressed && !this.pressed) presses++;
		this.pressed = pressed;
	}
}
