/*
 * Update component blueprint for the derailment camera; it declares no fields or methods.
 */
package ch.tkl.rw.types;

public class DerailmentCameraUpdateBlueprint {
}
