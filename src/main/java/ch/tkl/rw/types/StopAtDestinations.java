/*
 * Driver instruction that adds only a travelForwards flag, false by default.
 */
package ch.tkl.rw.types;

public class StopAtDestinations extends DriverInstruction {

    private boolean travelForwards;
}
