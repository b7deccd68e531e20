/*
 * Holds what the display needs about one route: its folder id, a display name, a UTM projection
 * origin, its tile extent and a TrackLengths holder. The public constructor derives the name and
 * projection from the route properties at once; the tile infos are attached later through a
 * setter.
 */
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
     * Has only a fixed id and name; props, UTM and tile infos stay null, so methods that read them
     * cannot be used on it.
     */
    public final static RouteInfo PROTOTYPE_ROUTE = new RouteInfo();

    private TileInfos tileInfos;
    private String routeId;
    private String routeName;
    private UTM utm;
    private RouteProperties props;
    /**
     * Created empty with the route and returned by the same reference each time, so callers such
     * as the exporter work on this one instance.
     */
    private TrackLengths trackLengths = new TrackLengths();

    public RouteInfo(Path routePath, RouteProperties props) {
        // The id is the last path element, i.e. the route folder name; the name falls back to the
        // full path plus a marker until initName finds a display name.
        this.routeId = String.valueOf(routePath.getFileName());
        this.routeName = routePath + "(name not found)";
        this.props = props;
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
        // A null or empty localised name keeps the fallback name from the constructor.
        if (!Utils.emptyString(name)) {
            this.routeName = name;
        }
    }

    private void initUTM() {
        GeoPosition geoNode = props.getMapProjection().getMapProjection().getOrigin();
        // Routes without a projection origin get UTM.UNIT and a logged warning instead of failing.
        if (geoNode == null) {
            logger.warn("Could not locate Geo information for route " + routeId);
            this.utm = UTM.UNIT;
        } else {
            double lat = geoNode.getLat();
            double lon = geoNode.getLong();
            // The point takes longitude as x and latitude as y.
            this.utm = new UTM(new Point2D.Double(lon, lat));
        }
    }


    public void setTileInfos(TileInfos tileInfos) {
        this.tileInfos = tileInfos;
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


    public boolean isInRange(Point2D.Double pos) {
        // Needs setTileInfos to have been called first; otherwise tileInfos is still null here.
        return tileInfos.getDimension().isInRange(pos);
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
