/*
 * Holds one Blueprint and exposes it read-only through getBlueprint; it returns null if the field
 * was never set.
 */
package ch.tkl.rw.types;

public class BlueprintLoader
{
	/*      ------------------ Members ------------------      */
	
	private Blueprint blueprint;
	
	/* ---------------------- Class methods ---------------- */
	
	/**
	 * Get blueprint 
	 */
	public Blueprint getBlueprint() { return this.blueprint; }
}
