/*
 * Pairs a consist type name with a float chance of spawning it.
 */
package ch.tkl.rw.types.network;

public class SpawnPointRandomConsistChance {

    private String consistType;
    private float chanceOfSpawn;

}
