/*
 * Declares an empty type that several blueprints in this package hold as their position and
 * orientation part.
 */
package ch.tkl.rw.types;

public class PosOriBlueprint {
}
