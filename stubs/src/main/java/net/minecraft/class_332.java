// Stands in for the game's draw context: it keeps the text drawn and where.
package net.minecraft;

public class class_332 {
	public String text = "";
	public int textX;

	public int method_51421() {
		return 427;
	}

	public int method_51433(class_327 renderer, String text, int x, int y, int color, boolean shadow) {
		this.text += text;
		textX = x;
		return x + 6 * text.length();
	}
}
