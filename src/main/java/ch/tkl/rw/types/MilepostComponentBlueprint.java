/*
 * Declares no members; MilepostBlueprint holds it in its _milepost field.
 */
package ch.tkl.rw.types;

public class MilepostComponentBlueprint {
}
