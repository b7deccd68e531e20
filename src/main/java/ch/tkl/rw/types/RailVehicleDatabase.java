/*
 * Groups vehicle rows into steam, diesel, electric and wagon lists, alongside loaded sets, a save
 * version and a language.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class RailVehicleDatabase {
    private int saveVersion;
    private String language;
    /**
     * All five lists start empty, not null.
     */
    private List<RVDRailVehicle> steamRailVehicle = new ArrayList<>();
    private List<RVDRailVehicle> dieselRailVehicle = new ArrayList<>();
    private List<RVDRailVehicle> electricRailVehicle = new ArrayList<>();
    private List<RVDRailVehicle> wagonRailVehicle = new ArrayList<>();
    private List<RVDLoadedSet> loadedSet = new ArrayList<>();
}
