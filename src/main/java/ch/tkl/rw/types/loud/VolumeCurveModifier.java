/*
 * A Modifier pairing a controller name with a Curve, like PitchCurveModifier.
 */
package ch.tkl.rw.types.loud;

public class VolumeCurveModifier extends Modifier {
    private String controllerName;
    private Curve curve;
}
