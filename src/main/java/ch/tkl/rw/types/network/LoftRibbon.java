/*
 * Ribbon bundling a length, ID, height samples, route vector, an RBottomLeft and RExtents pair,
 * fixed-pattern reference, a lock counter, streamed curves, pattern and parent IDs, and
 * properties.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;
import ch.tkl.rw.types.RouteVector2;
import ch.tkl.rw.types.hc.HcRVector2;

import java.util.ArrayList;
import java.util.List;

public class LoftRibbon implements Ribbon {
    private float _length;
    private GUID ribbonID;
    private List<Ribbon.Height> height = new ArrayList<>();
    private RouteVector2 routeVector;
    private HcRVector2 RBottomLeft;
    private HcRVector2 RExtents;
    private NetworkRibbon.FixedPatternRef fixedPatternRef;
    private int lockCounterWhenModified;
    /**
     * As a CurveContainerStreamed, this reports a length that is the sum of its child curves and
     * answers positions by walking them in order.
     */
    private NetworkRibbonStreamed.CurveContainerStreamed curves;
    private LoftNetwork.PatternID _pattern_id;
    private GUID _parent_id;
    private PropertyContainer properties;
}
