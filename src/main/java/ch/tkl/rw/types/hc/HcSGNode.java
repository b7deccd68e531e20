/*
 * Marker interface with no members, implemented by the scene graph node classes here.
 */
package ch.tkl.rw.types.hc;

public interface HcSGNode { };
