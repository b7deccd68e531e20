/*
 * Holds OffsetElement, an index paired with a two-float offset array.
 */
package ch.tkl.rw.types;

public interface AssetBlock {
    class OffsetElement {
        private int index;
        private float[] offset = new float[2];
    }
}
