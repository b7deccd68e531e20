/*
 * One track network: its id, an unstreamed ribbon container and a list of area markers; only the
 * container is readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;

import java.util.ArrayList;
import java.util.List;

public class TrackNetwork {

    private GUID networkID;
    /**
     * Not initialised, unlike areaMarkers, so getRibbonContainer returns null until it is
     * assigned.
     */
    private RibbonContainerUnstreamed ribbonContainer;
    private List<AreaMarker> areaMarkers = new ArrayList<>();

    public RibbonContainerUnstreamed getRibbonContainer() {
        return ribbonContainer;
    }
}
