/*
 * Track marker data: display names, distance, wait time, scenario flag, facing direction and two
 * int flag sets; only the two display names are readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;
import ch.tkl.rw.types.localisation.UserLocalisedString;

public class TrackMarkerComponent implements Component {

    public enum StaticConsistFacingDirection {
        eSCFacingForwards,
        eSCFacingBackwards,
        eSCFacingRandom
    }

    private UserLocalisedString localisedDisplayName;
    private String displayName;
    private int distance;
    private int waitTime;
    private boolean isScenarioMarker;
    /**
     * Stored as a String, not as the enum declared above, so nothing here checks that it names one
     * of that enum's constants.
     */
    private String facingDirection;

    /**
     * Both flag sets are plain ints; this class does not interpret their bits.
     */
    private int electricTypeFlags;
    private int consistTypeFlags;

    public String getDisplayName() {
        return displayName;
    }

    public UserLocalisedString getLocalisedDisplayName() {
        return localisedDisplayName;
    }
}
