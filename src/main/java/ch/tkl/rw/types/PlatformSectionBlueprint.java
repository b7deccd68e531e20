/*
 * Loft section extended with a platform character ID, spacing and offset pairs for entrance,
 * waiting and exit points, and a loading time in seconds.
 */
package ch.tkl.rw.types;

public class PlatformSectionBlueprint extends LoftSectionBlueprint {
    private BlueprintLibrary.AbsoluteBlueprintID platformCharacter;
    private float entrancePointSpacing;
    private float entrancePointOffset;
    private float waitingPointSpacing;
    private float waitingPointOffset;
    private float exitPointSpacing;
    private float exitPointOffset;
    private float loadingTimeSeconds;
}
