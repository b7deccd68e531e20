/*
 * Plain pair of double easting and northing values.
 */
package ch.tkl.rw.types;

public class MapCoords {
	private double easting;
	private double northing;
}
