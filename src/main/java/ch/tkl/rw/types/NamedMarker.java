/*
 * Localised display name with longitude, latitude and a float height.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

public class NamedMarker {
	private UserLocalisedString displayName;
	private double longitude;
	private double latitude;
	private float height;
}
