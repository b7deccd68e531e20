/*
 * Wraps one public, mutable float distance.
 */
package ch.tkl.rw.types;

public class TileCoordinate {
	public float distance;
	
	public TileCoordinate() {
		
	}
	
	/**
	 * The cast narrows the double, dropping any precision a float cannot hold.
	 */
	public TileCoordinate(double distance) {
		this.distance = (float) distance;
	}
}
