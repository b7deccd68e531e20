/*
 * Holder for nested ribbon types: FixedPatternRef pairs a fixed pattern with a ribbon index, and
 * CurveContainer.ID holds ribbon and network-type GUIDs but exposes only the ribbon one.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;

public class NetworkRibbon {

    public static class FixedPatternRef {
        private FixedNetworkPattern fixedPattern;
        private int fixedPatternRibbonIndex;
    }

    public static class CurveContainer {
        public static class ID {
            public GUID getRibbonID() {
                return ribbonID;
            }

            private GUID ribbonID;
            private GUID networkTypeID;
        }
    }
}
