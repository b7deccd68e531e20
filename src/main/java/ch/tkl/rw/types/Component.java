/*
 * Empty interface that component state classes such as ControlContainer implement.
 */
package ch.tkl.rw.types;

public interface Component {
}
