/*
 * A Modifier pairing a controller name with a Curve.
 */
package ch.tkl.rw.types.loud;

public class PitchCurveModifier extends Modifier {
    private String controllerName;
    private Curve curve;
}
