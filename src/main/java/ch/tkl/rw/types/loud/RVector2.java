/*
 * Plain two-float point, used as the points of a Curve.
 */
package ch.tkl.rw.types.loud;

public class RVector2 {
    private float x,y;
}
