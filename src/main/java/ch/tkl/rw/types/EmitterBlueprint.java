/*
 * Groups an emitter entity's component blueprints (browse information, emitter settings, position
 * and orientation, editor render) on top of the inherited name.
 */
package ch.tkl.rw.types;

public class EmitterBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private EmitterComponentBlueprint emitterComponentBP;
    private PosOriBlueprint posOriComponent;
    private EditorSceneryRenderBlueprint renderComponent;

}
