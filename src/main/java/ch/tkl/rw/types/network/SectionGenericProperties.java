/*
 * A ranged property for a track section, carrying start and end, three blueprint ids, a loft scale
 * factor, type strings and a scenario flag; only the range is readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.BlueprintLibrary;

/**
 * Lists Property as well as RangeProperty, though RangeProperty already extends Property.
 */
public class SectionGenericProperties implements Property, RangeProperty {

    private float _start;
    private float _end;

    private boolean scenarioOwned;
    private BlueprintLibrary.AbsoluteBlueprintID blueprintID;

    private BlueprintLibrary.AbsoluteBlueprintID secondaryBlueprintID;
    private BlueprintLibrary.AbsoluteBlueprintID electrificationBlueprintID;

    private float loftScaleFactor;
    private String propertyType;
    private String locationType;

    @Override
    public float getStart() {
        return _start;
    }

    @Override
    public float getEnd() {
        return _end;
    }
}
