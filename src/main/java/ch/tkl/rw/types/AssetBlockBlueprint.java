/*
 * Entity blueprint combining browse metadata, an asset block component and a position component.
 */
package ch.tkl.rw.types;

public class AssetBlockBlueprint extends EntityBlueprint
{
	/*      ------------------ Members ------------------      */
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private AssetBlockComponentBlueprint assetBlockComponent;
	private PosOriBlueprint posOriComponent;
}
