/*
 * Holds one SpawnPointType reference, which is null until set.
 */
package ch.tkl.rw.types;

public class SpawnPointComponentBlueprint {


    private SpawnPointType spawnPointType;
}
