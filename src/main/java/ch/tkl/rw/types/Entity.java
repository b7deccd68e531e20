/*
 * Empty marker interface for entity types; it declares no methods.
 */
package ch.tkl.rw.types;

public interface Entity {
}
