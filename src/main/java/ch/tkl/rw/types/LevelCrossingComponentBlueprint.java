/*
 * Declares no members; LevelCrossingBlueprint uses it as its crossing component type.
 */
package ch.tkl.rw.types;

public class LevelCrossingComponentBlueprint {
}
