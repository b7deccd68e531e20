/*
 * Pairs a blueprint ID with a density value.
 */
package ch.tkl.rw.types;

public class SceneryEntry {
	private BlueprintLibrary.AbsoluteBlueprintID blueprintName;
	private float density;
}
