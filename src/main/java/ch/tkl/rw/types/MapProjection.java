/*
 * Single-method contract returning a projection's origin as a GeoPosition.
 */
package ch.tkl.rw.types;

public interface MapProjection {
	GeoPosition getOrigin();
}
