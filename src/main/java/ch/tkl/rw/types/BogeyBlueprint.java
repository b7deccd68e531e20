/*
 * Bogey data: wheel radius and gauge, geometry and animation names, a nullable powered flag,
 * suspension damping and stiffness, and lists of axles and pivot offsets that start empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class BogeyBlueprint implements Blueprint
{
	/*      --------------------- Defenitions ----------------------    */
	
	
	public static class Axle
	{
		/*      ------------------ Members ------------------      */
		
		private float radius;
		/**
		 * Each axle carries its own offset as well as node and animation IDs.
		 */
		private float horizontalOffset; 
		private String nodeId;
		private String animationId;
	}
	
	/**
	 * A horizontal and vertical offset pair; both default to 0.
	 */
	public static class PivotOffset
	{
		/*      ------------------ Members ------------------      */
		
		private float horizontalOffset;
		private float verticalOffset;
	}
	
	
	/* ------------------ Properties ---------------*/
	private float wheelRadius; // Radius of the wheel models
	private float wheelGauge;
	private String geometry;
	private String animation;
	/**
	 * Boxed, so null marks unset, apart from false.
	 */
	private Boolean powered;
	private float suspensionDamping;
    private float suspensionStiffness;
	private List<Axle> axle;
	private List<PivotOffset> pivotOffset;
	
	{ axle = new ArrayList<>(); pivotOffset = new ArrayList<>(); }
}
