/*
 * Entity blueprint combining browse information, a position-orientation blueprint and a textured
 * block component.
 */
package ch.tkl.rw.types;

public class TexturedBlockBlueprint extends EntityBlueprint {
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private PosOriBlueprint posOriComponent;
	private TexturedBlockComponentBlueprint texturedBlockComponent;

}
