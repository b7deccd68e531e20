/*
 * Collects the component blueprints that define an engine rail vehicle: browse data, vehicle,
 * render, position, simulation container, controls, child entities, script and cargo, on top of
 * the inherited name.
 */
package ch.tkl.rw.types;

public class EngineBlueprint extends EntityBlueprint {
    private RailVehicleBlueprint.BrowseRVInformation browseInformation;
    private EngineComponentBlueprint railVehicleComponent;
    private AnimObjectRenderBlueprint renderComponent;
    private PosOriBlueprint posOriComponent;
    private EngineSimContainerBlueprint engineSimulationContainer;
    private ControlContainerBlueprint controlContainerComponent;
    private EntityContainerBlueprint containerComponent;
    private ScriptComponentBlueprint scriptComponent;
    private CargoComponentBlueprint cargoComponent;
}
