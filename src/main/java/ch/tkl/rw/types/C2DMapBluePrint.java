/*
 * Style settings for a 2D map: a background colour, descriptors for track, signals and junction
 * lines, and 24 sprite descriptors for trains, carriages, service points, markers and
 * instructions.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class C2DMapBluePrint implements Blueprint
{
	/*      ------------------ Members ------------------      */
	
	private HcColour BGColour;
	private TrackDescriptor trackDescriptor;
	private SignalDescriptor signalDescriptor;
	private SpriteDescriptor milepostDescriptor;
	/**
	 * AI trains, AI carriages, player trains and player carriages each get their own sprite.
	 */
	private SpriteDescriptor AITrainDescriptor;
	private SpriteDescriptor AICarriageDescriptor;
	private SpriteDescriptor playerTrainDescriptor;
	private SpriteDescriptor playerCarriageDescriptor;
	/**
	 * Diesel, coal, container, bulk freight and water points each have a sprite.
	 */
	private SpriteDescriptor dieselFuelPointDescriptor;
	private SpriteDescriptor coalFuelPointDescriptor;
	private SpriteDescriptor containerPointDescriptor;
	private SpriteDescriptor bulkFreightPointDescriptor;
	private SpriteDescriptor waterPointDescriptor;
	private SpriteDescriptor areaMarkerDescriptor;
	private SpriteDescriptor platformMarkerDescriptor;
	private SpriteDescriptor sidingMarkerDescriptor;
	private SpriteDescriptor destinationMarkerDescriptor;
	private SpriteDescriptor portalDescriptor;
	private SpriteDescriptor junctionDescriptor;
	private SpriteDescriptor gradientEngineDescriptor;
	private SpriteDescriptor reversingPointDescriptor;
	/**
	 * The only LineDescriptor field; the others are track, signal or sprite descriptors.
	 */
	private LineDescriptor jctLineDescriptor;
	private SpriteDescriptor stoppingPointDescriptor;
	/**
	 * Instruction markers: stop-at, pick up passengers, pick up fuel or freight, and consist
	 * operation.
	 */
	private SpriteDescriptor stopAtInstructionDescriptor;
	private SpriteDescriptor pickUpPassengersInstructionDescriptor;
	private SpriteDescriptor pickUpFuelOrFreightInstructionDescriptor;
	private SpriteDescriptor consistOperationInstructionDescriptor;
	private SpriteDescriptor whistleSignDescriptor;
}
