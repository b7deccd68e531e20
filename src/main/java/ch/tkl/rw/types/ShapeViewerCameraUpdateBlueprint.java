/*
 * Adds nothing to EditCameraUpdateBlueprint and only gives that type a distinct name.
 */
package ch.tkl.rw.types;

public class ShapeViewerCameraUpdateBlueprint extends EditCameraUpdateBlueprint {
}
