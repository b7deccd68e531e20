package ch.tkl.rw.types;

/**
 * A component that can possess a single ScriptedState instance.
 */
public class ScriptComponentBlueprint {

    /**
     * The name of the script to run with this component.
     */
    private String name;
}
