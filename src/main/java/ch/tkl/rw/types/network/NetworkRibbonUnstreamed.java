/*
 * Same curve-list walk as the streamed container, but position queries clamp to the last curve's
 * end instead of returning null, so each needs a non-empty list.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Curve;
import ch.tkl.rw.types.NormFloat;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class NetworkRibbonUnstreamed {
    public static class CurveContainerUnstreamed {

        public List<Curve> getCurve() {
            return curve;
        }

        public NetworkRibbon.CurveContainer.ID getRibbonID() {
            return ribbonID;
        }

        private NetworkRibbon.CurveContainer.ID ribbonID;
        private List<Curve> curve = new ArrayList<>();

        public Point2D.Double getPos(double start) {
            for (Curve c : curve) {
                // Uses >, so a boundary distance stays on the earlier curve: lengths 10 and 5 with
                // start 10 give the first curve's end.
                if (start > c.getLength()) {
                    start -= c.getLength();
                    continue;
                }
                return c.getPos(start);
            }
            // Past the total the walk falls through to the last curve's end; an empty list makes
            // get(-1) throw IndexOutOfBoundsException.
            Curve c = curve.get(curve.size()-1);
            return c.getPos(c.getLength());
        }

        public Point2D.Double getPos(NormFloat pos) {
            // Only exactly 0 maps to the first curve's start; any other value gives the last
            // curve's end.
            if (pos.getPosition() == 0) {
                return curve.get(0).getPos(0);
            }
            Curve c = curve.get(curve.size()-1);
            return c.getPos(c.getLength());
        }

        public double getDirection(double start) {
            for (Curve c: curve) {
                // Uses >=, unlike getPos, so start 10 with lengths 10 and 5 reads the second curve
                // at 0.
                if (start >= c.getLength()) {
                    start -= c.getLength();
                    continue;
                }
                return c.getDirection(start);
            }
            return 0;
        }
    }
}
