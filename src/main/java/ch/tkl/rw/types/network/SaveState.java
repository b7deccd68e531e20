/*
 * Interface with no methods, implemented by save classes such as TraverserSave and TurntableSave.
 */
package ch.tkl.rw.types.network;

public interface SaveState {
}
