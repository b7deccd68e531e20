/*
 * Pairs a ribbon GUID with a network type GUID.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.GUID;

public class CurveContainer_ID {
    private GUID ribbonID, networkTypeID;
}
