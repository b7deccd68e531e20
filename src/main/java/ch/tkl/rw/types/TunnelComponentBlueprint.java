/*
 * Pickable flag held as a boxed Boolean, so unlike a primitive it can be null.
 */
package ch.tkl.rw.types;

public class TunnelComponentBlueprint {
	private Boolean pickable;
}
