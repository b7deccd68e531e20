/*
 * Blueprint saying which geometry populates an area and how densely, together with a road section
 * blueprint ID and browse metadata. Each entry names a geometry ID, an integer density and a model
 * category. The entry list starts empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class AreaPopulationBlueprint implements Blueprint
{
	/*        ------------------ Definition ------------------      */
	
	public static class PopulationEntry
	{
		/*      ------------------ Members ------------------      */
		
		private String geometryID;
		private int iPopulationDensity;
		private ModelCategory eCategory;

	}
	
	/*      ------------------ Members ------------------      */
	
	private List<PopulationEntry> populationEntry;
	{ populationEntry = new ArrayList<>(); }
	private String roadSectionBpID;
	private BrowseableBlueprint.BrowseInformation browseInformation;
	
}
