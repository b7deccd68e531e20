package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

/**
 * One named weather type: wind direction, speed and altitude band, a list of cloud layers that
 * starts empty, and a crepuscular effect value.
 */
public class SilverLiningWeatherType {
    private String typeName;

    private float windDirection;

    private float windSpeed;

    private float windMinAltitude;

    private float windMaxAltitude;

    private List<SLCloudLayer> cloudLayer = new ArrayList<>();

    private float crepuscularEffect;
}
