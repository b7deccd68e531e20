/*
 * Entity blueprint combining a camera render, a camera update and a position component.
 */
package ch.tkl.rw.types;

public class CameraBlueprint extends EntityBlueprint
{
	/*      ------------------ Members ------------------      */
	
    private CameraRenderBlueprint renderComponent;
    private CameraUpdateBlueprint updateComponent;
    private PosOriBlueprint posOriComponent;
}
