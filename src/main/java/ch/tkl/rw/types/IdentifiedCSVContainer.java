/*
 * Extends CSVContainer with a name and an identifier string.
 */
package ch.tkl.rw.types;

public class IdentifiedCSVContainer extends CSVContainer {

    private String name;
    private String identifier;
}
