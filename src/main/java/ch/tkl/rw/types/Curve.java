package ch.tkl.rw.types;

import java.awt.Shape;
import java.awt.geom.Point2D;

/**
 * Curve measured by distance along it: its length, its full or partial Shape, and the position and
 * direction at a given distance.
 */
public interface Curve {
    float getLength();

    Shape getShape();

    Shape getShape(double fromDist, double toDist);

    Point2D.Double getPos(double dist);

    double getDirection(double dist);
}
