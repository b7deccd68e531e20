/*
 * A track node with its connections, a fixed pattern reference, a route vector and a pattern
 * reference; PatternRef pairs a Pattern with an int node index.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.RouteVector2;

import java.util.ArrayList;
import java.util.List;

public class TrackNode implements Node {

    private List<NetworkNode.RConnection> connection = new ArrayList<>();
    private NetworkNode.FixedPatternRef fixedPatternRef;
    private RouteVector2 routeVector;
    private PatternRef patternRef;

    /**
     * Returns the live list, so callers see changes and can make them in place.
     */
    public List<NetworkNode.RConnection> getConnection() {
        return connection;
    }

    public PatternRef getPatternRef() {
        return patternRef;
    }

    /**
     * Only the pattern is readable; patternNodeIndex has no getter.
     */
    public static class PatternRef {

        private Pattern pattern;
        private int patternNodeIndex;

        public Pattern getPattern() {
            return pattern;
        }
    }

}
