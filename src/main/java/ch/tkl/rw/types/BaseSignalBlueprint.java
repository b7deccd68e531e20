package ch.tkl.rw.types;

/**
 * AnimSignalBlueprint implements this by returning its stored fields, which may be null.
 */
public interface BaseSignalBlueprint
{
	/**
	 * Get signal 
	 */
	public abstract SignalComponentBlueprint getSignal();
	
	/**
	 * Get browse information
	 */
	public abstract BrowseableBlueprint.BrowseInformation getBrowseInformation();
}
