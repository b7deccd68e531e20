/*
 * Declares no members; MarkerBoardBlueprint uses it as its marker component type.
 */
package ch.tkl.rw.types;

public class MarkerBoardComponentBlueprint {
}
