/*
 * Traffic controller blueprint: per-lane maximum speed and population density, vehicle model IDs,
 * network type, lane width and direction, elevation, speed type, density, release intervals for
 * three traffic levels, and audio control, sound count and delay settings.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class TrafficControllerBlueprint implements Blueprint {
	
	public static class LaneProp {
		
		private float fMaxSpeed;
		private int iPopulationDensity;
	}
	
	/**
	 * Holds its blueprint ID as a plain string, not as an AbsoluteBlueprintID like other blueprint
	 * references in this package.
	 */
	public static class VehicleModel {
		
		private String blueprintID;
	}
	
	private List<LaneProp> laneProp = new ArrayList<>();
	private List<VehicleModel> vehicleModel = new ArrayList<>();
	private ControllerType _eNetworkType;
	private float _fLaneWidth;
	private LaneDirection _eLaneDirection;
	private float _fElevation;
	private SpeedType _eSpeedType;
	private int _iDensity;
	private float _fReleaseIntHeavyTraffic;
	private float _fReleaseIntLightTraffic;
	private float _fReleaseIntVeryLightTraffic;
	private String audioControl;
	private int maxSounds;
	private float delay;
	private float delayVariation;
	private BrowseableBlueprint.BrowseInformation browseInformation;

}
