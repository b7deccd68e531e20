/*
 * Holds latitude and longitude as doubles, both 0.0 after the no-argument constructor; getLong
 * returns fLong.
 */
package ch.tkl.rw.types;

public class GeoPosition {

    public GeoPosition() {
    }
    private double lat;

    public double getLat() {
        return lat;
    }

    public double getLong() {
        return fLong;
    }
    private double fLong;
}
