package ch.tkl.rw.types;

/**
 * Pairs two route coordinates as x and z, with no y.
 */
public class RouteVector2 {
	private RouteCoordinate x;
	private RouteCoordinate z;

}
