// Stands in for the game's packet byte buffer.
package net.minecraft;

import java.util.Arrays;

public class class_9129 {
	private byte[] bytes = new byte[0];
	private int read;

	public void writeByte(byte value) {
		bytes = Arrays.copyOf(bytes, bytes.length + 1);
		bytes[bytes.length - 1] = value;
	}

	public byte readByte() {
		return bytes[read++];
	}
}
