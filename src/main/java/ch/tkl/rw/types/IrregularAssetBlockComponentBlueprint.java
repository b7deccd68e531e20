/*
 * Component blueprint that is itself an EntityBlueprint, combining browse information,
 * position/orientation and a textured block component.
 */
package ch.tkl.rw.types;

public class IrregularAssetBlockComponentBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint posOriComponent;
    private TexturedBlockComponentBlueprint texturedBlockComponent;
}
