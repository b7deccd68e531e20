/*
 * One vehicle in a consist: a blueprint ID and a nullable flipped flag.
 */
package ch.tkl.rw.types;

public class ConsistEntry {
    private BlueprintLibrary.AbsoluteBlueprintID blueprintName;
    private Boolean flipped;
}
