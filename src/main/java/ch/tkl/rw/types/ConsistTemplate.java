/*
 * Describes a consist layout: a localised name, a list of entries, power-supply flags, an engine
 * type and the index of the driving engine.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class ConsistTemplate {
    private UserLocalisedString name;
    /**
     * Starts empty, not null; entry order is the list's insertion order.
     */
    private List<ConsistTemplateEntry> consistEntry = new ArrayList<>();
    private String revision;
    private String countryCode;
    private boolean hasPantograph;
    private boolean has3rdRailShoe;
    private boolean requires4thRail;
    private String engineType;
    private int drivingEngineIndex;
    private long steamUserID;
    private UserLocalisedString locoName;
    private GUID ID;
}
