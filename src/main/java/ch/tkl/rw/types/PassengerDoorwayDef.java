/*
 * Cargo definition adding a door side, X/Z offsets and a per-second rate.
 */
package ch.tkl.rw.types;

public class PassengerDoorwayDef extends CargoDef {
	private DoorSide doorSide;
	private float offsetX;
	private float offsetZ;
	private float ratePerSecond;
}
