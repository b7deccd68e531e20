/*
 * Track rules blueprint: the allowed track types and a default, default network values for line
 * type, speed limit, direction, electrification, special collision, superelevation and ride
 * quality, units for gradient and speed, track gauge, parallel distance, curvature limits for four
 * kinds of track, third rail, fourth rail and catenary blueprints, junction entities and
 * speed-limit colours. Two accessors are provided: the default line type, unwrapped, and the
 * default speed limit, as its wrapper.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;
import ch.tkl.rw.types.network.TrackNetworkElectrification;
import ch.tkl.rw.types.network.TrackNetworkLineDirection;
import ch.tkl.rw.types.network.TrackNetworkLineType;
import ch.tkl.rw.types.network.TrackNetworkRideQuality;
import ch.tkl.rw.types.network.TrackNetworkSpecialCollision;
import ch.tkl.rw.types.network.TrackNetworkSpeedLimit;
import ch.tkl.rw.types.network.TrackNetworkSuperelevation;

import java.util.ArrayList;
import java.util.List;

public class TrackRulesBlueprint implements Blueprint {
	
	/**
	 * Units a gradient can be given in; for example a rise of 1 in 100 is 1 percent or 10 per
	 * mill.
	 */
	public enum GradientValue {
		OneInX,
		Percent,
		PerMill;
	}
	
	public enum SpeedUnitValue {
		MPH,
		KPH;
	}
	
	/**
	 * Pair of maximum speed tolerance and minimum radius; one instance each is kept below for main
	 * line, yard, passenger and freight track.
	 */
	public static class CurvatureLimits {
		private int maxSpeedTolerance;
		private int minRadius;
	}
	
	/**
	 * Junction entity description: a blueprint ID, a sideways offset, an animation ID and a
	 * transition time.
	 */
	public static class PatternEntityDesc {
		private BlueprintLibrary.AbsoluteBlueprintID blueprint;
		private float sidewaysOffset;
		private String animID;
		private float transitionTime;
	}
	
	/**
	 * Maps an integer speed to the colour it is drawn in.
	 */
	public static class TrackSpeedLimitColours {
		private HcColour colour;
		private int speed;
	}
	
	private List<BlueprintLibrary.AbsoluteBlueprintID> trackTypes = new ArrayList<>();
	private BlueprintLibrary.AbsoluteBlueprintID defaultTrackType;
	private TrackNetworkLineType.PropertyValue defaultLineType;
	private TrackNetworkSpeedLimit.PropertyValue defaultSpeedLimit;
	private TrackNetworkLineDirection.PropertyValue defaultLineDirection;
	private TrackNetworkElectrification.PropertyValue defaultElectrification;
	private TrackNetworkSpecialCollision.PropertyValue defaultSCollision;
	private TrackNetworkSuperelevation.PropertyValue defaultSuperelevation;
	private TrackNetworkRideQuality.PropertyValue defaultRideQuality;
	private GradientValue gradientValue;
	private SpeedUnitValue speedUnitValue;
	private float trackGauge;
	private float parallelDistance;
	private CurvatureLimits mainLineTrackLimits;
	private CurvatureLimits yardTrackLimits;
	private CurvatureLimits passengerTrackLimits;
	private CurvatureLimits freightTrackLimits;
	private float superElevation;
	private BlueprintLibrary.AbsoluteBlueprintID catenaryBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID thirdRailBlueprint;
	private BlueprintLibrary.AbsoluteBlueprintID fourthRailBlueprint;
	private PatternEntityDesc manualJunctionEntity;
	private PatternEntityDesc automaticJunctionEntity;
	private List<TrackSpeedLimitColours> trackSpeedLimitColours = new ArrayList<>();
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private float catenaryHeight;
	
	/**
	 * Unwraps the stored property value to its LineType through getLineType; throws
	 * NullPointerException if defaultLineType is unset.
	 */
	public TrackNetworkLineType.PropertyValue.LineType getDefaultLineType() {
		return defaultLineType.getLineType();
	}
	
	/**
	 * Returns the property wrapper itself, unlike getDefaultLineType, which unwraps its value.
	 */
	public TrackNetworkSpeedLimit.PropertyValue getDefaultSpeedLimit() {
		return defaultSpeedLimit;
	}
	

}
