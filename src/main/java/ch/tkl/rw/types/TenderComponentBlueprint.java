/*
 * Rail vehicle component blueprint extended with a train brake assembly list that is empty by
 * default.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.enginesimulation.TrainBrakeSystemBlueprint;

import java.util.ArrayList;
import java.util.List;

public class TenderComponentBlueprint extends RailVehicleComponentBlueprint {
    private List<TrainBrakeSystemBlueprint> trainBrakeAssembly = new ArrayList<>();
}
