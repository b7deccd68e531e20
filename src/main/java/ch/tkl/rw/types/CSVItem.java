package ch.tkl.rw.types;

/**
 * One entry of a CSV container: X is the longitude, Y the latitude, in degrees.
 */
public class CSVItem {
    private double x;
    private double y;
    private String name;

    public String getName() {
        return name;
    }

    public float getX() {
        return (float) x;
    }

    public float getY() {
        return (float) y;
    }
}
