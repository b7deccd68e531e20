/*
 * An exhaust tied to a named controller over a start-to-end value range, holding a list of exhaust
 * elements that starts empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class SteamExhaust {
    private String controllerName;

    private float activeRangeStartValue;

    private float activeRangeEndValue;

    private List<SteamExhaustElement> exhaustElement = new ArrayList<>();
}
