/*
 * Subclass of VolumeBlueprint that adds no fields, giving collision volumes their own type.
 */
package ch.tkl.rw.types;

public class CollisionVolumeComponentBlueprint extends VolumeBlueprint {
}
