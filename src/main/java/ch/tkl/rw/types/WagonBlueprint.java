/*
 * Wagon entity blueprint using rail-vehicle browse information rather than the generic kind, plus
 * wagon, render, position-orientation, control container, cargo, entity container and script
 * components.
 */
package ch.tkl.rw.types;

public class WagonBlueprint extends EntityBlueprint {
	
	private RailVehicleBlueprint.BrowseRVInformation browseInformation;
	private WagonComponentBlueprint railVehicleComponent;
	private AnimObjectRenderBlueprint renderComponent;
	private PosOriBlueprint posOriComponent;
	private ControlContainerBlueprint controlContainerComponent;
	private CargoComponentBlueprint cargoComponent;
	private EntityContainerBlueprint containerComponent;
	private ScriptComponentBlueprint scriptComponent;
	
	
	

}
