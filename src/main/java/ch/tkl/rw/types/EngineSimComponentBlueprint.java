/*
 * Holds the engine simulation's subsystem blueprints in a list that starts empty rather than null.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.enginesimulation.SubSystemBlueprint;

import java.util.ArrayList;
import java.util.List;

public class EngineSimComponentBlueprint {

    private List<SubSystemBlueprint> subSystem = new ArrayList<>();

}
