/*
 * Holds a named point given by latitude and longitude and tied to a route. The route's UTM helper
 * converts the point to an offset, and the route checks that offset against its range.
 */
package ch.tkl.rw.display;

import java.awt.geom.Point2D;

public class RouteMarker {

	private RouteInfo r;

	private String name;
	private float latitude;
	private float longitude;
	
	public RouteMarker(String name, float latitude, float longitude, RouteInfo r) {
		super();
		this.name = name;
		this.latitude = latitude;
		this.longitude = longitude;
		this.r = r;
	}

	public String getName() {
		return name;
	}

	public float getLatitude() {
		return latitude;
	}

	public float getLongitude() {
		return longitude;
	}
	/**
	 * Recomputed on each call, not cached.
	 */
	public Point2D.Double getOffset() {
		return r.getUTM().fromAbsolute(latitude, longitude);
	}

	public boolean isInRange() {
		return r.isInRange(getOffset());
	}
	
	@Override
	public String toString() {
		return String.format("RouteMarker[%s] @ lat %.5f, long %.5f", name, latitude, longitude);
	}
	
	
}
