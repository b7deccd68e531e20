/*
 * Entity blueprint that is also a shape blueprint. It is made of browse, position, render,
 * container, collision and wire connector components.
 */
package ch.tkl.rw.types;

public class WireConnectorBlueprint extends EntityBlueprint implements ShapeBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint posOriComponent;

    private SceneryRenderBlueprint renderComponent;

    private EntityContainerBlueprint containerComponent;

    private CollisionComponentBlueprint collisionComponent;

    private WireConnectorComponentBlueprint wireConnectorComponent;

}
