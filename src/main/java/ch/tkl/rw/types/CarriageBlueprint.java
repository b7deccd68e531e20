/*
 * Entity blueprint for a carriage that groups one blueprint per component: browse information,
 * rail vehicle, render, position and orientation, controls, cargo and contained entities, each
 * null until set.
 */
package ch.tkl.rw.types;

public class CarriageBlueprint extends EntityBlueprint {
    private RailVehicleBlueprint.BrowseRVInformation browseInformation;
    private CarriageComponentBlueprint railVehicleComponent;
    private AnimObjectRenderBlueprint renderComponent;
    private PosOriBlueprint posOriComponent;
    private ControlContainerBlueprint controlContainerComponent;
    private CargoComponentBlueprint cargoComponent;
    private EntityContainerBlueprint containerComponent;
}
