/*
 * Entity blueprint built from browse information, a position/orientation blueprint and an
 * IrregularAssetBlockComponentBlueprint.
 */
package ch.tkl.rw.types;

public class IrregularAssetBlockBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private IrregularAssetBlockComponentBlueprint assetBlockComponent;
    private PosOriBlueprint posOriComponent;
}
