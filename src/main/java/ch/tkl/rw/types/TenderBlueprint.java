/*
 * Tender entity blueprint: tender, AnimObject render, position, cargo, container and script
 * components.
 */
package ch.tkl.rw.types;

public class TenderBlueprint  extends EntityBlueprint {
    /**
     * Uses the rail vehicle browse type rather than the plain BrowseInformation held by other
     * entity blueprints.
     */
    private RailVehicleBlueprint.BrowseRVInformation browseInformation;

    private TenderComponentBlueprint railVehicleComponent;

    private AnimObjectRenderBlueprint renderComponent;

    private PosOriBlueprint posOriComponent;

    private CargoComponentBlueprint cargoComponent;

    private EntityContainerBlueprint containerComponent;

    private ScriptComponentBlueprint scriptComponent;

}
