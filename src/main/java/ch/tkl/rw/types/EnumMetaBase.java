/*
 * Empty class declaring no fields or methods.
 */
package ch.tkl.rw.types;

public class EnumMetaBase {
}
