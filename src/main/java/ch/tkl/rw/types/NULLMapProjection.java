/*
 * MapProjection whose getOrigin always returns null.
 */
package ch.tkl.rw.types;

public class NULLMapProjection implements MapProjection {
	private GeoPosition origin;

	@Override public GeoPosition getOrigin() {
		return null;
	}
}
