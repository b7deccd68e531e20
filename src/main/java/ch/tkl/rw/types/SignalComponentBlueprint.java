/*
 * Signal settings: a track link count, a stopping flag, a junction signal type and a control mode,
 * with two nested enums listing the allowed values. Only the link count has a getter; as an int it
 * reads zero when unset.
 */
package ch.tkl.rw.types;

public class SignalComponentBlueprint {


    public enum JunctionSignalTypes {
        eJunctionTypeNone,
        eJunctionTypeFeathered,
        eJunctionTypeTheatre,
        eJunctionTypeSpeed
    }

    public enum ControlModes {
        eControlModeAutomatic,
        eControlModeControlled,
        eControlModeControlledCallOn,
    }

    private int numberOfTrackLinks;


    private Boolean stopping;


    private JunctionSignalTypes junctionSignalType;


    private ControlModes controlMode;

    public int getNumberOfTrackLinks() {
        return numberOfTrackLinks;
    }
}
