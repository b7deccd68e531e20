/*
 * Steam audio settings on top of the rail vehicle base: drive wheel diameter, cylinder count and a
 * list of exhausts.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class SteamAudioControl extends RailVehicleBaseAudioControl {
    private float driveWheelDiameter;

    private int numberOfCylinders;

    private List<SteamExhaust> exhaust = new ArrayList<>();
}
