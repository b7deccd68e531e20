/*
 * Declares no members; ObstacleBlueprint holds it in its _Obstacle field.
 */
package ch.tkl.rw.types;

public class ObstacleComponentBlueprint {
}
