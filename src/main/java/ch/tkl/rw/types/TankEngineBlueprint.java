/*
 * Tank engine entity blueprint: engine rail vehicle, render, position, engine simulation and cargo
 * components, with no browse information field.
 */
package ch.tkl.rw.types;

public class TankEngineBlueprint extends EntityBlueprint {
    private EngineComponentBlueprint railVehicleComponent;

    private SceneryRenderBlueprint renderComponent;

    private PosOriBlueprint posOriComponent;

    private EngineSimContainerBlueprint engineSimulationContainer;

    private CargoComponentBlueprint cargoComponent;
 }
