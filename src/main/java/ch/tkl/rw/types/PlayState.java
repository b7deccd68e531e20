/*
 * Three states: inside, outside or both.
 */
package ch.tkl.rw.types;

public enum PlayState {
	INSIDE,
	OUTSIDE,
	BOTH,
}
