/*
 * Holds the track ribbons and track nodes of a network, each list exposed by its own getter.
 */
package ch.tkl.rw.types.network;

import java.util.ArrayList;
import java.util.List;

public class RibbonContainerUnstreamed {

    private List<TrackRibbon> ribbon = new ArrayList<>();
    private List<TrackNode> node = new ArrayList<>();

    /**
     * Returns the live list, so changes made by callers show up here.
     */
    public List<TrackRibbon> getRibbon() {
        return ribbon;
    }

    public List<TrackNode> getNode() {
        return node;
    }
}
