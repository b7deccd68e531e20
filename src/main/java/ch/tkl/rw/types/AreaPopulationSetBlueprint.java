/*
 * Blueprint that groups populations by referring to their blueprint IDs, with browse metadata.
 * Each Population wraps a single ID string, and the list starts empty rather than null.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class AreaPopulationSetBlueprint implements Blueprint
{
	/*        ------------------ Definition ------------------      */
	
	public static class Population
	{
		/*      ------------------ Members ------------------      */
		
		private String populationBpID;
	}
	
	/*      ------------------ Members ------------------      */
	
	private List<Population> population;
	private BrowseableBlueprint.BrowseInformation browseInformation;
	
	{ population = new ArrayList<>(); }
	
}
