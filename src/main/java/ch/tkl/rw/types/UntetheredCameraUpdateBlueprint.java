/*
 * Untethered camera settings holding only an integer camera type.
 */
package ch.tkl.rw.types;

public class UntetheredCameraUpdateBlueprint {
	
	private int camType;

}
