/*
 * Driver instruction with two primitive flags, both false by default.
 */
package ch.tkl.rw.types;

public class PickUpPassengers extends DriverInstruction {
	private boolean travelForwards;
	private boolean unloadPassengers;
}
