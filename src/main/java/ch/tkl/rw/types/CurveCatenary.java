/*
 * Catenary segment with no drawn shape: both getShape overloads return null. getPos moves from
 * startPos along startTangent in (x, z) by the given distance, and getDirection returns 0.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRVector2;

import java.awt.Shape;
import java.awt.geom.Point2D;

public class CurveCatenary implements Curve {

  private float length;
  private FarVector2 startPos;

  private HcRVector2 startTangent;
  private String curveType;
  private float curveScale;
  private float[] startOffsetA;
  private float[] startOffsetB;
  private float[] endOffsetA;
  private float[] endOffsetB;

  @Override
  public Shape getShape() {
    return null;
  }

  @Override
  public float getLength() {
    return length;
  }

  @Override
  public Shape getShape(double start, double end) {
    return getShape();
  }

  @Override
  public Point2D.Double getPos(double start) {
    // only straight and vertical Catenary supported yet
    float[] t = startTangent.getElement();
    double x1 = startPos.getX().composite();
    double y1 = startPos.getZ().composite();

    // The distance scales the tangent directly, so it matches arc length only for a unit tangent.
    return new Point2D.Double(x1 + start * t[0], y1 + start * t[1]);
  }

  @Override
  public double getDirection(double start) {
    // don't care - no visual display
    return 0;
  }
}
