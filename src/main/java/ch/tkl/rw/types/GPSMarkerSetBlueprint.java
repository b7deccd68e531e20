/*
 * Describes a set of GPS markers: a display name, a flag blueprint, a CSV file of named markers, a
 * CSV file of series markers and a series colour; only the two CSV files have getters.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;
import ch.tkl.rw.types.localisation.UserLocalisedString;

public class GPSMarkerSetBlueprint implements Blueprint {

    private UserLocalisedString displayName;
    private BlueprintLibrary.AbsoluteBlueprintID flagBlueprint;
    private CSVContainer namedGPSMarkersFile;

    public CSVContainer getNamedGPSMarkersFile() {
        return namedGPSMarkersFile;
    }

    public CSVContainer getSeriesMarkersFile() {
        return seriesMarkersFile;
    }
    private HcColour seriesColour;
    private CSVContainer seriesMarkersFile;
}
