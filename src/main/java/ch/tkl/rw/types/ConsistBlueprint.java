/*
 * Describes a consist: an ordered list of vehicle entries, localised names, engine type, era
 * years, valid routes and feature flags.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class ConsistBlueprint implements Blueprint {
    private List<ConsistEntry> consistEntry = new ArrayList<>();
    private UserLocalisedString locoName;
    private UserLocalisedString displayName;
    private Engine.EngineType engineType;
    /**
     * The era years are independent ints; nothing here requires the start to precede the end.
     */
    private int eraStartYear;
    private int eraEndYear;
    private int drivingEngineIndex;
    private List<ConsistValidRoute> validBuildAndDriveRoutes = new ArrayList<>();
    /**
     * This and the three flags below are boxed Booleans, so they can be null.
     */
    private Boolean drivableConsist;
    private ConsistType consistType;
    private Boolean hasPantograph;
    private Boolean has3rdRailShoe;
    private Boolean requires4thRail;
}
