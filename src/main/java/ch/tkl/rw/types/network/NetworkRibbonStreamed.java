/*
 * Treats an ordered curve list as one Curve: length is the sum of the parts, and position or
 * direction queries walk the list, subtracting each length until the distance falls inside a part.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Curve;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

public class NetworkRibbonStreamed {
    public static class CurveContainerStreamed implements Curve {
        private NetworkRibbon.CurveContainer.ID ribbonID;
        private List<Curve> curve = new ArrayList<>();

        @Override
        public Shape getShape() {
            Path2D.Double path = new Path2D.Double();
            // connect=false starts a new subpath per curve instead of joining one curve's end to
            // the next one's start.
            for (Curve c: curve)
                path.append(c.getShape(),false);
            return path;
        }

        @Override
        public Shape getShape(double start, double end) {
            return getShape();
        }

        @Override
        public float getLength() {
            float result = 0;
            for (Curve c: curve)
                result += c.getLength();
            return result;
        }

        @Override
        public Point2D.Double getPos(double start) {
            for (Curve c: curve) {
                // Uses >=, so a boundary distance moves to the next curve at 0; with lengths 10
                // and 5, start 12 becomes 2 on the second curve.
                if (start >= c.getLength()) {
                    start -= c.getLength();
                    continue;
                }
                return c.getPos(start);
            }
            // Reached on an empty list or a start at or past the total, such as 15 with lengths 10
            // and 5.
            return null;
        }

        @Override
        public double getDirection(double start) {
            for (Curve c: curve) {
                if (start >= c.getLength()) {
                    start -= c.getLength();
                    continue;
                }
                return c.getDirection(start);
            }
            // Same walk as getPos, falling back to 0 past the end.
            return 0;
        }
    }
}
