/*
 * Spot light entity blueprint: browse information, editor render, position and light component
 * blueprints.
 */
package ch.tkl.rw.types;

public class SpotLightBlueprint extends EntityBlueprint {

    private BrowseableBlueprint.BrowseInformation browseInformation;


    private EditorSceneryRenderBlueprint renderComponent;


    private PosOriBlueprint posOriComponent;


    private SpotLightComponentBlueprint lightComponent;


}
