/*
 * Three spawn offset choices: back, front or middle.
 */
package ch.tkl.rw.types.network;

public enum SpawnPointOffset {
    eSpawnPointOffsetBack,
    eSpawnPointOffsetFront,
    eSpawnPointOffsetMiddle
}
