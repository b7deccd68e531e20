/*
 * Holds a placement as three axis vectors, a far horizontal position and a height, read through
 * getters that hand back the stored objects themselves, not copies.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRVector4;

public class FarMatrix {

    private float height;
    private HcRVector4 RXAxis;
    private HcRVector4 RYAxis;
    private HcRVector4 RZAxis;
    /**
     * Its x and z are FarCoordinates, each split into a 1024-unit route index plus an offset
     * within that tile.
     */
    private FarVector2 RFarPosition;

    public float getHeight() {
        return height;
    }

    public FarVector2 getRFarPosition() {
        return RFarPosition;
    }

    public HcRVector4 getRXAxis() {
        return RXAxis;
    }

    public HcRVector4 getRYAxis() {
        return RYAxis;
    }

    public HcRVector4 getRZAxis() {
        return RZAxis;
    }
    
}
