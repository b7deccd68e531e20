/*
 * Component holding a single GUID, in a field also named GUID.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;
import ch.tkl.rw.types.GUID;

public class GantryComponent implements Component {
    private GUID GUID;
}
