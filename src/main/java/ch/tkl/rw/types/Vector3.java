/*
 * Three private float coordinates, x, y and z, with no accessors.
 */
package ch.tkl.rw.types;

public class Vector3 {
	
	private float x;
	private float y;
	private float z;

}
