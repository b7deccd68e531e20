/*
 * Update blueprint for the digital clock, taking all its state from the animated-object render
 * blueprint.
 */
package ch.tkl.rw.types;

public class DigitalClockUpdateBlueprint extends AnimObjectRenderBlueprint {
}
