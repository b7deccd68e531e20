/*
 * Entity blueprint for a set of track gantries: browse information plus a list of gantry entries,
 * initialised empty, each naming separate left, middle and right part blueprint IDs.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class TrackGantrySetBlueprint extends EntityBlueprint {
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private List<TrackGantryBlueprint> trackGantries = new ArrayList<>();
	
	/**
	 * One gantry entry with a name, three part blueprint IDs, a minimum and maximum track span, a
	 * spacing between gantries and a height offset.
	 */
	public static class TrackGantryBlueprint {
		private String name;
		private BlueprintLibrary.AbsoluteBlueprintID leftBlueprintID;
		private BlueprintLibrary.AbsoluteBlueprintID middleBlueprintID;
		private BlueprintLibrary.AbsoluteBlueprintID rightBlueprintID;
		private float trackSpanMin;
		private float trackSpanMax;
		private float distanceBetweenGantries;
		private float gantryHeightOffset;
	}

}
