/*
 * Entity blueprint combining browse information, editor scenery render, position/orientation and a
 * point light component.
 */
package ch.tkl.rw.types;

public class PointLightBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private EditorSceneryRenderBlueprint renderComponent;
    private PosOriBlueprint posOriComponent;
    private PointLightComponentBlueprint lightComponent;
}
