/*
 * Exposes a RouteInfo's id, name and track lengths through a narrow set of getters; each call
 * reads through to the wrapped RouteInfo, so values are never copied or frozen.
 */
package ch.tkl.rw.routes;

import ch.tkl.rw.display.RouteInfo;
import ch.tkl.rw.tracks.TrackLengths;
import ch.tkl.rw.types.network.TrackNetworkLineType;

public class ExportableRoute {
    private RouteInfo ri;

    public ExportableRoute(RouteInfo ri) {
        this.ri = ri;
    }

    public String getRouteId() {
        return ri.getRouteId();
    }

    public String getRouteName() {
        return ri.getRouteName();
    }

    public double getTotalLength() {
        return ri.getTrackLengths().getTotalLength();
    }

    public double getLength(TrackNetworkLineType.PropertyValue.LineType lt) {
        return ri.getTrackLengths().getLength(lt);
    }

    public TrackLengths getTrackLengths() {
	    return ri.getTrackLengths();
    }
}
