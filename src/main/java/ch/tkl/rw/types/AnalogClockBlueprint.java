/*
 * Entity blueprint for an analog clock, grouping browse metadata, an update component and a
 * position component.
 */
package ch.tkl.rw.types;

public class AnalogClockBlueprint extends EntityBlueprint
{
	/*      ------------------ Members ------------------      */
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private AnalogClockUpdateBlueprint updateComponent;
	private PosOriBlueprint posOriComponent;
}
