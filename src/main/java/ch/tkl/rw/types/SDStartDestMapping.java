/*
 * Links a start name and an end name to scenario, spawn-pair and route GUIDs. It also keeps an
 * integer UID, a destination index, flags and an estimated distance.
 */
package ch.tkl.rw.types;

public class SDStartDestMapping
{
	private int                       UID;
	private GUID                      scenarioID;
	private GUID                      spawnPairID;
	private int                       destinationIndex;
	private String                    startName;
	private String                    endName;
	private String                    flags;
	private GUID                      routeID;
	private float                     estimatedDistance;
}
