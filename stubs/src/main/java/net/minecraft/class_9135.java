// Stands in for the game's packet codecs.
package net.minecraft;

public final class class_9135 {
	public static final class_9139<class_9129, Byte> field_48548 = new class_9139<>() {
		public void encode(class_9129 buf, Byte value) {
			buf.writeByte(value);
		}

		public Byte decode(class_9129 buf) {
			return buf.readByte();
		}
	};
}
