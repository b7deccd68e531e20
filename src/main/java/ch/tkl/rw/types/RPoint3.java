/*
 * Stores a point as three float coordinates.
 */
package ch.tkl.rw.types;

public class RPoint3 {
	private float x;
	private float y;
	private float z;
}
