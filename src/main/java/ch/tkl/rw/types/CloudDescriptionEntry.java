/*
 * Pairs a name with one CloudDescription, both null until set.
 */
package ch.tkl.rw.types;

public class CloudDescriptionEntry {
    private String name;
    private CloudDescription cloudDescription;
}
