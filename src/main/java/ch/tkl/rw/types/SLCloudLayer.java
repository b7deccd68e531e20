/*
 * Describes one cloud layer: longitude and latitude, base altitude, width and length, thickness,
 * density and alpha, cloud type, spin and growth settings, and precipitation type and rate.
 */
package ch.tkl.rw.types;

public class SLCloudLayer
{

	public static enum kCloudType
	{
		eCirrocumulus,
		eCirrusFibratus,
		eStratus,
		eCumulusMediocris,
		eCumulusCongestus,
		eCumulonimbusCappilatus,
		eStratocumulus
	}

	/**
	 * isInfinite and relativeToCameraAltitude are boxed Boolean, so unlike the primitive fields
	 * they can hold null.
	 */
	private Boolean isInfinite;
	private double longitude;
	private double latitude;
	private float baseAltitude;
	private float baseWidth;
	private float baseLength;
	private Boolean relativeToCameraAltitude;
	private float thickness;
	private float density;
	private float alpha;
	private kCloudType cloudType;
	private float voxelSpinRate;
	private boolean enableGrowth;
	private int initialGrowthIterations;
	private kPrecipitationType precipitationType;
	private float precipitationRate;
}
