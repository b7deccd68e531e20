/*
 * Road ribbon data: length, id, height entries, route vector, two HcRVector2 values, pattern
 * references, curves, parent id and ranged properties; no field has an accessor.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Curve;
import ch.tkl.rw.types.GUID;
import ch.tkl.rw.types.RouteVector2;
import ch.tkl.rw.types.hc.HcRVector2;

import java.util.ArrayList;
import java.util.List;

public class RoadRibbon {

    private float _length;
    private GUID ribbonID;
    /**
     * Starts empty; each entry pairs a position with a height.
     */
    private List<Ribbon.Height> height = new ArrayList<>();
    private RouteVector2 routeVector;
    private HcRVector2 RBottomLeft;
    private HcRVector2 RExtents;
    private NetworkRibbon.FixedPatternRef fixedPatternRef;
    private int lockCounterWhenModified;
    private List<Curve> curves = new ArrayList<>();
    private RoadNetwork.PatternID _pattern_id;
    private GUID _parent_id;
    /**
     * Unlike height and curves, this field is not initialised and stays null until assigned.
     */
    private PropertyContainer properties;

}
