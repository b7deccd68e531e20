/*
 * Stores a two-component float vector.
 */
package ch.tkl.rw.types;

public class RVector2 {
	private float x;
	private float y;
}
