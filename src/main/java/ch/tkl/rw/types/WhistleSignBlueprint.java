/*
 * Entity blueprint made of browse information, position and orientation, scenery rendering,
 * whistle sign and container components.
 */
package ch.tkl.rw.types;

public class WhistleSignBlueprint extends EntityBlueprint {

    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint posori;
    private SceneryRenderBlueprint scenery;
    private WhistleSignComponentBlueprint whistleSign;
    private EntityContainerBlueprint container;

}
