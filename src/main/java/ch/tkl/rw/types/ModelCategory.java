/*
 * Model categories: none, buildings or foliage.
 */
package ch.tkl.rw.types;

public enum ModelCategory {
	MC_NONE,
	MC_BUILDINGS,
	MC_FOLIAGE,
}
