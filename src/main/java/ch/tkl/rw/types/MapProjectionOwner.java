/*
 * Holds one MapProjection and returns it; the result is null until assigned.
 */
package ch.tkl.rw.types;

public class MapProjectionOwner {
	private MapProjection mapProjection;

	public MapProjection getMapProjection() {
		return mapProjection;
	}
}
