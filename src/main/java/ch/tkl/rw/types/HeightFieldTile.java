/*
 * Holds a tile's integer x and y position and its raw byte data.
 */
package ch.tkl.rw.types;

public class HeightFieldTile {

    private int x;
    private int y;
    private byte[] data;
}
