/*
 * Gantry set blueprint with a minimum and maximum gantry spacing, stagger values for straight and
 * curved track, a blueprint ID for start and end gantries, and a list of gantry entries,
 * initialised empty. Unlike TrackGantrySetBlueprint, each entry holds one blueprint ID with an
 * integer track span, a float span range and an anchor point.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class TrackGantrySetBlueprint2 extends EntityBlueprint {
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private float distanceBetweenGantriesMin;
	private float distanceBetweenGantriesMax;
	private float staggerOnStraight;
	private float maxStaggerOnCurve;
	private BlueprintLibrary.AbsoluteBlueprintID startEndGantryBlueprintID;
	private List<TrackGantryBlueprint2> trackGantries = new ArrayList<>();
	
	public static class TrackGantryBlueprint2 {
		
		private BlueprintLibrary.AbsoluteBlueprintID blueprintID;
		private int trackSpan;
		private float trackSpanRange;
		private AnchorPoint anchorPoint;
		
		public enum AnchorPoint {
			ANCHOR_TRACK_LEFT,
			ANCHOR_TRACK_RIGHT,
			ANCHOR_TRACK_SPAN
		}
	}

}
