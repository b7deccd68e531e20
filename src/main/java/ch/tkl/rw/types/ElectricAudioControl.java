/*
 * Electric variant of the rail vehicle audio control, adding nothing to its superclass.
 */
package ch.tkl.rw.types;

public class ElectricAudioControl extends RailVehicleBaseAudioControl {
}
