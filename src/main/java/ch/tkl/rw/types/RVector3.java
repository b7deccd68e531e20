/*
 * Stores a three-component float vector; it has the same fields as RPoint3 but is a separate type.
 */
package ch.tkl.rw.types;

public class RVector3 {
	private float x;
	private float y;
	private float z;
}
