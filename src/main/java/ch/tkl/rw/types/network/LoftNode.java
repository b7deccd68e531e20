/*
 * Node holding a list of connections, a fixed-pattern reference and a route vector; its nested
 * PatternRef matches NetworkNode.PatternRef field for field.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.RouteVector2;

import java.util.ArrayList;
import java.util.List;

public class LoftNode implements Node {
    public static class PatternRef {
        private Object pattern;
        private int patternNodeIndex;
    }
    private List<NetworkNode.RConnection> connection = new ArrayList<>();
    private NetworkNode.FixedPatternRef fixedPatternRef;
    private RouteVector2 routeVector;
}
