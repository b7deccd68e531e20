/*
 * Speed limit sign entity blueprint: browse information plus position, render, marker sign and
 * container components.
 */
package ch.tkl.rw.types;

public class SpeedLimitSignBlueprint extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;

    private PosOriBlueprint _posori;

    private SceneryRenderBlueprint _object;

    private SpeedLimitSignComponentBlueprint _speedLimitSign;

    private EntityContainerBlueprint _container;
}
