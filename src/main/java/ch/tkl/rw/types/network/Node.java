/*
 * Empty marker interface implemented by LoftNode.
 */
package ch.tkl.rw.types.network;

public interface Node {

}
