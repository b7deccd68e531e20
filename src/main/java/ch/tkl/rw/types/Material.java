/*
 * Interface with no methods, so implementing it adds no obligations.
 */
package ch.tkl.rw.types;

public interface Material {
}
