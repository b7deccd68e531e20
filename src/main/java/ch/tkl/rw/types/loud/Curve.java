/*
 * Named list of RVector2 points, starting as an empty list.
 */
package ch.tkl.rw.types.loud;

import java.util.ArrayList;
import java.util.List;

public class Curve {
    private String name;
    private List<RVector2> curvePoint = new ArrayList<>();
}
