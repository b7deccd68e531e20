package ch.tkl.rw.display;

import ch.tkl.rw.Localised;
import ch.tkl.rw.UTM;
import ch.tkl.rw.tracks.TrackLengths;
import ch.tkl.rw.types.BlueprintLibrary;
import ch.tkl.rw.types.GeoPosition;
import ch.tkl.rw.types.RouteProperties;
import ch.tkl.rw.types.localisation.UserLocalisedString;
import ch.tkl.utils.Utils;

import java.awt.geom.Point2D;
import java.nio.file.Path;

import org.slf4j.Logger;

public class RouteInfo {

	private final static Logger logger = Utils.makeLogger();

	/**
	 * Built by the private constructor, so only the id and name are set; props, utm and rd stay
	 * null, and getUTM returns null while isInRange and getBlueprintID would throw.
	 */
	public static final RouteInfo PROTOTYPE_ROUTE = new RouteInfo();
	
	private RouteDimension rd;
	private String routeId;
	private String routeName;

	private UTM utm;

	private RouteProperties props;

	private TrackLengths trackLengths = new TrackLengths(); 
	
	public RouteInfo(Path routePath, RouteProperties props) {
		this.routeId = routePath.getFileName().toString();
		// Fallback shown when the display name is missing or empty; initName replaces it
		// otherwise.
		this.routeName = routePath + "(name not found)";
		this.props =  props;
		// Both init methods read props, so it must be assigned before them.
		initName();
		initUTM();
	}

	private RouteInfo() {
		this.routeId = "00000000-0000-0000-0000-000000000000";
		this.routeName = "PROTOTYPE-ROUTE FOR ListCellSizing";
	}
	private void initName() {
		String name = null;
		UserLocalisedString nameNode = props.getDisplayName();
		if (nameNode != null) {
			name = Localised.extractName(nameNode);
		}
		if (!Utils.emptyString(name)) {
			routeName = name;
		}
	}
	private void initUTM() {
		GeoPosition geoNode = props.getMapProjection().getMapProjection().getOrigin();
		if (geoNode == null) {
			logger.warn("Could not locate Geo information for route " + routeId);
			// A missing origin falls back to (0,0), so utm is never null for routes built from a
			// path.
			utm = new UTM(new Point2D.Double(0, 0));
		} else {
			double lat  = geoNode.getLat();
			double lon = geoNode.getLong();
			// The point holds x = longitude and y = latitude.
			utm = new UTM(new Point2D.Double(lon,lat));
		}
	}
	
	public void setRouteDimension(RouteDimension rd) {
		this.rd = rd;
	}
	public String getRouteId() {
		return routeId;
	}
	public String getRouteName() {
		return routeName;
	}
	public UTM getUTM() {
		return utm;
	}
	/**
	 * setRouteDimension must have been called first, otherwise rd is null.
	 */
	public boolean isInRange(Point2D.Double pos) {
		return rd.isInRange(pos);
	}

	public BlueprintLibrary.AbsoluteBlueprintID getBlueprintID() {
		return props.getBlueprintID();
	}
	@Override
	public String toString() {
		return routeName;
	}
	public TrackLengths getTrackLengths() {
		return trackLengths;
	}
	
	
}
