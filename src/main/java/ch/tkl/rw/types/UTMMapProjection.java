/*
 * UTM map projection holding an origin, a map offset, a zone number and a zone letter; only the
 * origin is exposed.
 */
package ch.tkl.rw.types;

public class UTMMapProjection implements MapProjection {
	
	private GeoPosition origin;
	private MapCoords mapOffset;
	private int zoneNumber;
	private String zoneLetter;
	
	@Override
	public GeoPosition getOrigin() {
		return origin;
	}

}
