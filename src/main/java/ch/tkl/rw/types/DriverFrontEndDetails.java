/*
 * Carries a driver's summary details: service and loco names, loco blueprint, start location,
 * class, author, file path, map position and whether the player drives it. Four of these values
 * have getters.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

public class DriverFrontEndDetails {
    private UserLocalisedString serviceName;
    private UserLocalisedString locoName;
    private BlueprintLibrary.AbsoluteBlueprintID locoBP;
    private UserLocalisedString startLocation;
    private String locoClass;
    private String locoAuthor;
    private String filePath;

    /**
     * The coordinates are doubles, while height is a float.
     */
    private double longitude;
    private double latitude;
    private float height;

    private boolean playerDriver;

    public boolean isPlayerDriver() {
        return playerDriver;
    }

    public UserLocalisedString getServiceName() {
        return serviceName;
    }

    public UserLocalisedString getLocoName() {
        return locoName;
    }

    public BlueprintLibrary.AbsoluteBlueprintID getLocoBP() {
        return locoBP;
    }
}
