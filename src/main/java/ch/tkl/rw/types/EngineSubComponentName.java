/*
 * Wraps a single name string, with no accessor.
 */
package ch.tkl.rw.types;

public class EngineSubComponentName {

    private String name;
}
