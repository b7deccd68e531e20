/*
 * Pairs a name with a float value, both private with no accessors.
 */
package ch.tkl.rw.types;

public class ScriptValueInitialiser {

    private String name;

    private float value;
}
