/*
 * Holds one tile by its x and y grid position, together with a raw byte payload and a separately
 * stored size.
 */
package ch.tkl.rw.types;

public class ProceduralSceneryTile {
	private int x;
	private int y;
	private int dataSize;
	private byte[] data;
}
