/*
 * Empty blueprint class with no fields; CinematicCameraBlueprint uses it as its update component
 * type.
 */
package ch.tkl.rw.types;

public class CinematicCameraUpdateBlueprint {
}
