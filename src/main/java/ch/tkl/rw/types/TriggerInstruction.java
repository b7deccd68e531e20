/*
 * Driver instruction that adds a float start time.
 */
package ch.tkl.rw.types;

public class TriggerInstruction extends DriverInstruction {

	private float startTime;
}
