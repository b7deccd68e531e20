/*
 * Empty marker interface implemented by the property classes and extended by OffsetProperty.
 */
package ch.tkl.rw.types.network;

public interface Property {
}
