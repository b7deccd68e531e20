/*
 * Holds a rail vehicle's build data: its numbering, coupling blueprints and 4x4 matrices for
 * coupling pivots and receiving points, mass, pivot positions, collision box, drag and friction
 * values, bogeys, and names of remappers, audio controls and an animated body node. The fields are
 * protected, so subclasses can read and extend them.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRMatrix4x4;

import java.util.ArrayList;
import java.util.List;

public class RailVehicleComponentBlueprint {
	
	/**
	 * Places one bogey at a pivot X and Y and names the blueprint to use for it.
	 */
	public static class Bogey{
		private float bogeyPivotX;
		private float bogeyPivotY;
		private BlueprintLibrary.AbsoluteBlueprintID bogeyBlueprint;
	}
	
	protected CSVContainer numberingList;
	protected String numberingFormat;
	protected int numberings;
	protected BlueprintLibrary.AbsoluteBlueprintID frontCouplingBlueprintID;
	protected BlueprintLibrary.AbsoluteBlueprintID rearCouplingBlueprintID;
	protected HcRMatrix4x4 frontCouplingPivot;
	protected HcRMatrix4x4 rearCouplingPivot;
	protected HcRMatrix4x4 frontCouplingReceivingPoint;
	protected HcRMatrix4x4 rearCouplingReceivingPoint;
	protected float mass;
	protected float easeOfDerailment;
	protected float frontPivotX;
	protected float frontPivotY;
	protected float backPivotX;
	protected float backPivotY;
	protected float collisionCentreX;
	protected float collisionCentreY;
	protected float collisionWidth;
	protected float collisionHeight;
	protected float collisionLength;
	protected float dragCoefficient;
	protected float rollingFrictionCoefficient;
	protected float dryFriction;
	protected float wetFriction;
	protected float snowFriction;
	protected float sandFrictionMultiplier;
	/**
	 * Starts as an empty list, so a vehicle with no bogey entries has zero bogeys rather than a
	 * null list.
	 */
	protected List<Bogey> bogey = new ArrayList<>();
	protected String stopgoRemapper;
	protected String intermediateRemapper;
	protected String expertRemapper;
	protected String bogieAudioControlName;
	protected String couplingAudioControlName;
	protected String animatedBodyNodeName;

}
