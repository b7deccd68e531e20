/*
 * Road node data: its connections, a fixed pattern reference and a route vector, with no
 * accessors.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.RouteVector2;

import java.util.ArrayList;
import java.util.List;

public class RoadNode {

    private List<NetworkNode.RConnection> connection = new ArrayList<>();
    private NetworkNode.FixedPatternRef fixedPatternRef;
    private RouteVector2 routeVector;

}
