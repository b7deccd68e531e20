/*
 * Empty class that makes an engine simulation container usable as a Component.
 */
package ch.tkl.rw.types;

public class EngineSimContainer implements Component {
}
