/*
 * Holder for nested node types: RConnection exposes a GUID and a NormFloat end, FixedPatternRef
 * pairs a fixed pattern with a node index, and PatternRef does the same for an untyped pattern.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;
import ch.tkl.rw.types.NormFloat;

public class NetworkNode {

    public static class RConnection {
        public GUID getId() {
            return _id;
        }

        private GUID _id;

        public NormFloat getEnd() {
            return _end;
        }

        private NormFloat _end;

    }

    public static class FixedPatternRef {
        private FixedNetworkPattern fixedPattern;
        private int fixedPatternNodeIndex;
    }

    public static class PatternRef {
        /**
         * Typed as Object, so any pattern type fits here and readers must cast.
         */
        private Object pattern;
        private int patternNodeIndex;
    }
}
