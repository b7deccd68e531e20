/*
 * Image kept as a format name, swizzle flag, short width and height, and raw bytes.
 */
package ch.tkl.rw.types.hc;

public class HcImageDx {
	
	private String format; // todo enum
	private boolean isSwizzled;
	private short width;
	private short height;
	private byte[] data;
}
