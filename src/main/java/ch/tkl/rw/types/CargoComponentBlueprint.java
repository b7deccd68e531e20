/*
 * Pairs a list of cargo definitions, created empty, with one blueprint ID.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class CargoComponentBlueprint {
    private List<CargoDef> cargoDef = new ArrayList<>();
    private BlueprintLibrary.AbsoluteBlueprintID cargoBlueprintID; // Dropped cargo blueprint ID
}
