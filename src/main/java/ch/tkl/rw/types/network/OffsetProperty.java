/*
 * Property that reports a single float offset through getOffset().
 */
package ch.tkl.rw.types.network;

public interface OffsetProperty extends Property {
    float getOffset();
}
