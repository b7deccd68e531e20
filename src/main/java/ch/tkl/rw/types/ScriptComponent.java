/*
 * Runtime script state: a debug display flag and a state name.
 */
package ch.tkl.rw.types;

/**
 * The runtime component.
 */
public class ScriptComponent implements Component {

    private boolean debugDisplay;

    private String stateName;
}
