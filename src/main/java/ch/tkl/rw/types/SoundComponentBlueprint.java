package ch.tkl.rw.types;

public class SoundComponentBlueprint {

    /**
     * A string used to link back to the entity in the _loud blueprints.
     */
    private String proxyName;

    private SoundComponentType type;

    /**
     * Package-private, so the type is usable only inside ch.tkl.rw.types.
     */
    enum SoundComponentType {
        Ambient,
        Cab,
        Passenger,
        RailVehicle
    }
}
