/*
 * Entity blueprint holding one snap component and one PosOri component.
 */
package ch.tkl.rw.types;

public class ScenerySnapPointBlueprint extends EntityBlueprint {


    private ScenerySnapComponentBlueprint scenerySnapComponent;


    private PosOriBlueprint posOriComponent;

}
