/*
 * Marker interface for vertex layouts, implemented here by the declaration and FVF forms.
 */
package ch.tkl.rw.types.hc;

public interface HcVertexType
{ }
