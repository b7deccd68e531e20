/*
 * Start point of a template mapping. It holds the property-pair and start-name GUIDs, third- and
 * fourth-rail and overhead-wire flags, a position, and separate lists of destination name GUIDs
 * and distances, both starting empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class TemplateStartDestMapping
{
	private GUID          propertyPairGUID;
	private GUID          startNameUID;
	private boolean       hasOverheadWires;
	private boolean       has3rdRail;
	private boolean       has4thRail;
	private double        latitude;
	private double        longitude;
	private float         height;
	private List<GUID>    destinationNameUIDs = new ArrayList<>();
	private List<Float>   destinationDistance = new ArrayList<>();
}
