/*
 * Combines scenery rendering, position and orientation, and an entity container into one entity
 * blueprint.
 */
package ch.tkl.rw.types;

public class ProceduralShapeBlueprint extends EntityBlueprint {
	private SceneryRenderBlueprint renderComponent;
	private PosOriBlueprint posOriComponent;
	private EntityContainerBlueprint containerComponent;
}
