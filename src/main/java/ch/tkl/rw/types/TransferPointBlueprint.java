/*
 * Entity blueprint for a transfer point: browse information, an animated object render, a transfer
 * component, position-orientation and an entity container.
 */
package ch.tkl.rw.types;

public class TransferPointBlueprint extends EntityBlueprint {
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private AnimObjectRenderBlueprint renderComponent;
	private TransferPointComponentBlueprint transferPointComponent;
	private PosOriBlueprint posOriComponent;
	private EntityContainerBlueprint containerComponent;

	/**
	 * The only accessor here; returns the stored reference, which is null if never set.
	 */
	public BrowseableBlueprint.BrowseInformation getBrowseInformation() {
		return browseInformation;
	}
	


}
