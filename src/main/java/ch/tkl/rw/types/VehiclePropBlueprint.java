/*
 * Vehicle prop blueprint: browse information, geometry ID, population density, lane change
 * probability, vehicle length, top speed, audio control name and a palettised flag.
 */
package ch.tkl.rw.types;

public class VehiclePropBlueprint implements Blueprint {
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private String geometryID;
	private int iPopulationDensity;
	private int iLaneChangeProb;
	private float fVehicleLength;
	private float fTopSpeed;
	private String audioControl;
	private boolean palettised;

}
