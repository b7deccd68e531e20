/*
 * Groups browse, position, scenery render, hazard and child container component blueprints for a
 * hazard entity.
 */
package ch.tkl.rw.types;

public class HazardBlueprint extends EntityBlueprint {

    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint _posori;
    private SceneryRenderBlueprint _object;
    private HazardComponentBlueprint _Hazard;
    private EntityContainerBlueprint _container;
}
