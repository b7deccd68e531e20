/*
 * Declares an empty type with no fields, which PortalBlueprint uses as its portal part.
 */
package ch.tkl.rw.types;

public class PortalComponentBlueprint {
}
