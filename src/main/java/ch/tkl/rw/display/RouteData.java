/*
 * Bundles one route's info, tracks, markers and tile infos; tracks start as an empty Tracks, while
 * markers and tile infos stay null until set.
 */
package ch.tkl.rw.display;

public class RouteData {
	
	private RouteInfo ri;
	private Tracks tracks = new Tracks();
	private Markers m;
	private TileInfos ti;

	public RouteData(RouteInfo ri) {
		super();
		this.ri = ri;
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

	public void setTileInfos(TileInfos ti) {
		this.ti = ti;
	}

	public TileInfo getTileInfo(TileType tileType) {
		return ti.getInfo(tileType);
	}
	
	/**
	 * Reports no tile while tile infos are unset, unlike getTileInfo, which needs them.
	 */
	public boolean hasTile(int x, int y, TileType tileType) {
		if (ti != null)
			return ti.getInfo(tileType).isOccupied(x, y);
		return false;
	}

}
