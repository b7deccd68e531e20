/*
 * One track ribbon: its length, id, height entries, route vector, two float pairs, pattern
 * reference, ranged properties, direction and superelevation flag; id, properties, length and
 * heights are readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;
import ch.tkl.rw.types.RouteVector2;

import java.util.ArrayList;
import java.util.List;

public class TrackRibbon {

    private float _length;
    private GUID ribbonID;
    private List<Ribbon.Height> height = new ArrayList<>();
    private RouteVector2 routeVector;
    /**
     * Both arrays start as two zeros, unlike properties, which stays null until assigned.
     */
    private float[] RBottomLeft = new float[2];
    private float[] RExtents = new float[2];
    private NetworkRibbon.FixedPatternRef fixedPatternRef;
    private int lockCounterWhenModified;
    private PropertyContainer properties;
    private Direction explicitDirection;
    private boolean superelevated;

    public GUID getRibbonId() {
        return ribbonID;
    }

    public PropertyContainer getProperties() {
        return properties;
    }

    public float getLength() {
        return _length;
    }

    /**
     * Returns the live list; an empty list means the ribbon has no height entries.
     */
    public List<Ribbon.Height> getHeight() {
        return height;
    }
}
