/*
 * Holds a list of Property entries and an int edit flag; only the list is readable.
 */
package ch.tkl.rw.types.network;

import java.util.ArrayList;
import java.util.List;

public class PropertyContainer {

    private List<Property> property = new ArrayList<>();
    private int simpleValuePropertyEditFlag;

    /**
     * Returns the live list, not a copy, so callers' additions change this container.
     */
    public List<Property> getProperties() {
        return property;
    }

}
