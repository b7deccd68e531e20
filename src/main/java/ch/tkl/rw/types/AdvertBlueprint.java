package ch.tkl.rw.types;

/**
 * Keeps its own advertID and pickable next to the ones in advertComponent, and this class does not
 * copy either value between them.
 */
public class AdvertBlueprint extends EntityBlueprint {
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private AdvertComponentBlueprint advertComponent;
	private SceneryRenderBlueprint renderComponent;
	private PosOriBlueprint _posori;
	
	/**
	 * ID for the advertisement.
	 */
	private int advertID;
	
	/**
	 * Whether the advert is pickable.
	 */
	private Boolean pickable;
}
