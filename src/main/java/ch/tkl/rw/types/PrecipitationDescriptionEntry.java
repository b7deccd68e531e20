/*
 * Pairs a name with one precipitation description, so that descriptions can be held as named
 * entries.
 */
package ch.tkl.rw.types;

public class PrecipitationDescriptionEntry {
	private String name;
	private PrecipitationDescription precipitationDescription;
}
