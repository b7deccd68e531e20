/*
 * Stores a far horizontal position as x and z FarCoordinates; the no-argument constructor leaves
 * both null.
 */
package ch.tkl.rw.types;

public class FarVector2 {

    private FarCoordinate x;
    private FarCoordinate z;

    public FarVector2() {
    }

    /**
     * Each value is split by floor division by 1024, so x = 2500 gives route 2 and offset 452, and
     * x = -10 gives route -1 and offset 1014.
     */
    public FarVector2(double x, double z) {
        this.x=new FarCoordinate(x);
        this.z=new FarCoordinate(z);
    }

    public FarCoordinate getX() {
        return x;
    }

    public FarCoordinate getZ() {
        return z;
    }

}
