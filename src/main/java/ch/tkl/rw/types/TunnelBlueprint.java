/*
 * Entity blueprint with browse information, a tunnel component and position-orientation.
 */
package ch.tkl.rw.types;

public class TunnelBlueprint extends EntityBlueprint {
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private TunnelComponentBlueprint tunnelComponent;
	private PosOriBlueprint posOriComponent;

}
