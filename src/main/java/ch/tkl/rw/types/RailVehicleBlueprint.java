package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

/**
 * Declares an interface whose only member is a nested holder for a localised display name.
 */
public interface RailVehicleBlueprint {
	public static class BrowseRVInformation {
		private UserLocalisedString displayName;
	}
	
}
