/*
 * Three spawn point kinds: ePlayer, eAI and eStaticConsist.
 */
package ch.tkl.rw.types;

public enum SpawnPointType {
    ePlayer,
    eAI,
    eStaticConsist
}
