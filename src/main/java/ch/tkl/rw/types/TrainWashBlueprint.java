/*
 * Entity blueprint for a train wash: browse information, position-orientation, scenery render,
 * wash component and entity container.
 */
package ch.tkl.rw.types;

public class TrainWashBlueprint extends EntityBlueprint {
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private PosOriBlueprint _posori;
	private SceneryRenderBlueprint _object;
	private TrainWashComponentBlueprint _TrainWash;
	private EntityContainerBlueprint _container;

}
