/*
 * Points to the engine simulation file through a single absolute blueprint ID.
 */
package ch.tkl.rw.types;

public class EngineSimContainerBlueprint {
    private BlueprintLibrary.AbsoluteBlueprintID engineSimFile;

}
