/*
 * Groups browse, editor render, position, spotlight and flare component blueprints that make up a
 * headlight entity.
 */
package ch.tkl.rw.types;

public class HeadLightBlueprint extends EntityBlueprint {

    private BrowseableBlueprint.BrowseInformation browseInformation;
    private EditorSceneryRenderBlueprint renderComponent;
    private PosOriBlueprint posOriComponent;
    private SpotLightComponentBlueprint lightComponent;
    private HeadLightFlareComponentBlueprint headLightFlareComponent;

}
