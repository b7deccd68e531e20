package ch.tkl.rw.types;

public class SceneryBlueprint extends EntityBlueprint{
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private SceneryRenderBlueprint renderComponent;
	private PosOriBlueprint posOriComponent;
	private EntityContainerBlueprint containerComponent;
	private CollisionComponentBlueprint collisionComponent;
}
