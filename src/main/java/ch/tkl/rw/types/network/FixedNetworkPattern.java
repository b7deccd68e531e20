/*
 * Method-free interface used as the type of fixed-pattern references.
 */
package ch.tkl.rw.types.network;

public interface FixedNetworkPattern {
}
