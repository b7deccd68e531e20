/*
 * Stopping point entity blueprint: browse information, position, render and a field-less stopping
 * point component.
 */
package ch.tkl.rw.types;

public class StoppingPointBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;

    private PosOriBlueprint posOriComponent;

    private SceneryRenderBlueprint renderComponent;

    private StoppingPointComponentBlueprint stoppingPointComponent;
 }
