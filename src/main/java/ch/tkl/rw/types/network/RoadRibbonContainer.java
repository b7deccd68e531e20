/*
 * Road counterpart of the streamed container: road ribbons, road nodes and connections for one
 * network id.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;

import java.util.ArrayList;
import java.util.List;

public class RoadRibbonContainer {

    private List<RoadRibbon> ribbon = new ArrayList<>();
    private GUID networkID;
    private List<RoadNode> node = new ArrayList<>();
    /**
     * Reuses the streamed container's Connection type to pair ribbon ends.
     */
    private List<RibbonContainerStreamed.Connection> connection = new ArrayList<>();

}
