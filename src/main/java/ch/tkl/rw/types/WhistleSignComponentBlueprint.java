/*
 * Empty class with no fields, so it carries no data of its own.
 */
package ch.tkl.rw.types;

public class WhistleSignComponentBlueprint {
}
