/*
 * Tile coordinates, four int edge values and a raw byte array.
 */
package ch.tkl.rw.types;

public class MixMap {
    private int tileX;
    private int tileY;
    private int RLeft;
    private int RTop;
    private int RRight;
    private int RBottom;
    private byte[] data;
}
