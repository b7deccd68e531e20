/*
 * Entity blueprint pairing an animated object render component with a position component.
 */
package ch.tkl.rw.types;

public class AnimProceduralSceneryBlueprint extends EntityBlueprint
{
	/*      ------------------ Members ------------------      */
	private AnimObjectRenderBlueprint renderComponent;
	private PosOriBlueprint posOriComponent;
}
