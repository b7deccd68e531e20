/*
 * Wraps a list of CSVItem entries that starts empty; the getter returns that same list, so edits
 * made through it change this object.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class CSVArray 
{
	/*      ------------------ Members ------------------      */
	
	private List<CSVItem> CSVItem;
	{ CSVItem = new ArrayList<>(); }
	
	/* ----------------------------- Public methods ----------------------- */
	public List<CSVItem> getCSVItem() { return this.CSVItem; }
}
