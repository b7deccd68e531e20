/*
 * Transfer point data: a localised and a plain display name, both readable, plus a State enum of
 * eight states that no field in this class uses.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;
import ch.tkl.rw.types.localisation.UserLocalisedString;

public class TransferPointComponent implements Component {

    private UserLocalisedString localisedDisplayName;
    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    /**
     * DEFAULT and TRANSFER, plus forward and REV_ steps for the transitions to container, to
     * transfer and to default.
     */
    public enum State {
        DEFAULT,
        ANIM_TO_CONTAINER,
        REV_ANIM_TO_CONTAINER,
        ANIM_TO_TRANSFER,
        REV_ANIM_TO_TRANSFER,
        TRANSFER,
        ANIM_TO_DEFAULT,
        REV_ANIM_TO_DEFAULT
    }

    public UserLocalisedString getLocalisedDisplayName() {
        return localisedDisplayName;
    }
}
