/*
 * Pantograph states: unknown, none, down or up.
 */
package ch.tkl.rw.types;

public enum PantographInfo {
	PANTO_UNKNOWN,
	PANTO_NONE,
	PANTO_DOWN,
	PANTO_UP,
}
