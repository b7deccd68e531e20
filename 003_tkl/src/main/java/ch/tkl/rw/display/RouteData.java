package ch.tkl.rw.display;

/**
 * Tracks start as an empty instance; markers stay null until setMarkers is called.
 */
public class RouteData {
	private RouteInfo ri;
	private Tracks tracks=new Tracks();
	private Markers m;
	private RouteDimension trackDimension;
	public RouteData(RouteInfo ri) {
		super();
		this.ri=ri;
	}
	public RouteInfo getRouteInfo() {
		return ri;
	}

	public Markers getMarkers() {
		return m;
	}
	public void setMarkers(Markers m) {
		this.m = m;
	}

	public Tracks getTracks() {
		return tracks;
	}

	public void setTracks(Tracks tracks) {
		this.tracks = tracks;
	}
	
	public RouteDimension getTrackDimension() {
		return trackDimension;
	}
}
