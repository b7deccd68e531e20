/*
 * Entity blueprint with browse information, a water component and position-orientation.
 */
package ch.tkl.rw.types;

public class WaterBlueprint extends EntityBlueprint {
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private WaterComponentBlueprint waterComponent;
	private PosOriBlueprint posOriComponent;

}
