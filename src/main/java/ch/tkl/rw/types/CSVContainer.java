/*
 * Holds a CSV file reference as a protected string, read through getCsvFile.
 */
package ch.tkl.rw.types;

public class CSVContainer 
{
	/*      ------------------ Members ------------------      */
	
	protected String csvFile;
	
	
	/* --------------------- Public methods ---------------------- */
	public String getCsvFile() { return this.csvFile; }
}
