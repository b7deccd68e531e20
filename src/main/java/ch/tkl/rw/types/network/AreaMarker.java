package ch.tkl.rw.types.network;

import ch.tkl.rw.types.FarMatrix;
import ch.tkl.rw.types.localisation.UserLocalisedString;

/**
 * The name is kept twice, once as a plain string and once as a UserLocalisedString.
 */
public class AreaMarker {
    private FarMatrix RFarMatrix;
    private float length,width;
    private String displayName; // TODO FIXME unclear which one to use
    private UserLocalisedString localisedDisplayName; // TODO FIXME unclear which one to use
    private boolean mainStation;
}
