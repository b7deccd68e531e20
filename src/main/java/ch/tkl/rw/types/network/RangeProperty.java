/*
 * Marks a Property that covers a span from a start position to an end position.
 */
package ch.tkl.rw.types.network;

public interface RangeProperty extends Property {

    float getStart();
    float getEnd();

}
