/*
 * Volume component: detail level, global and saved flags, width, height and length, and three
 * palette indices held as signed bytes ranging from -128 to 127.
 */
package ch.tkl.rw.types;

public class Volume implements Component {
	
	private int detailLevel;
	private boolean global;
	private float width;
	private float height;
	private float length;
	private boolean saved;
	private byte palette0Index;
	private byte palette1Index;
	private byte palette2Index;

}
