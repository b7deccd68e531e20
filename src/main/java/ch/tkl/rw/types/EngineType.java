/*
 * Top-level enum of the three engine kinds: steam, diesel and electric.
 */
package ch.tkl.rw.types;

public enum EngineType {

    Steam,  Diesel,  Electric
}
