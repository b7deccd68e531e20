/*
 * Entity blueprint pairing a position component with a box component.
 */
package ch.tkl.rw.types;

public class BoxEntityBlueprint extends EntityBlueprint	
{
	/*      ------------------ Members ------------------      */
	
	private PosOriBlueprint posOriComponent;
	private BoxBlueprint boxComponent;
}
