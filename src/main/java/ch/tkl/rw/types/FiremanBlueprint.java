/*
 * Extends the animated scenery blueprint with browse, render, position and child-container
 * components for a fireman.
 */
package ch.tkl.rw.types;

public class FiremanBlueprint extends AnimSceneryBlueprint {

    private BrowseableBlueprint.BrowseInformation browseInformation;
    private AnimSceneryRenderBlueprint renderComponent;
    private PosOriBlueprint posOriComponent;
    private EntityContainerBlueprint containerComponent;
}
