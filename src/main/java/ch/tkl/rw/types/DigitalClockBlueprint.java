/*
 * Entity blueprint for a digital clock, holding browse information, update and
 * position/orientation component blueprints.
 */
package ch.tkl.rw.types;

public class DigitalClockBlueprint extends EntityBlueprint {
  
  private BrowseableBlueprint.BrowseInformation browseInformation;
  private DigitalClockUpdateBlueprint updateComponent;
  private PosOriBlueprint posOriComponent;

}
