package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class TemplateStartDestMapping {
    private GUID propertyPairGUID;

    private GUID startNameUID;

    private boolean hasOverheadWires;

    private boolean has3rdRail;

    private boolean has4thRail;

    private double latitude;

    private double longitude;

    private float height;

    private List<GUID> destinationNameUIDs = new ArrayList<>();

    /**
     * A boxed Float, so a missing distance reads null and can be told apart from 0.
     */
    private Float destinationDistance;
}
