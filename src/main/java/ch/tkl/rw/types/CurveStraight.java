/*
 * Straight segment from startPos along startTangent, queried by distance. createShape draws it in
 * a frame with z negated, and getPos returns (x, z) unflipped. getDirection returns the tangent
 * angle, the same at any distance.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRVector2;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class CurveStraight implements Curve {

  private float length;
  private FarVector2 startPos;
  private HcRVector2 startTangent;

  public CurveStraight() {
    
  }
  
  public FarVector2 getStartPos() {
    return this.startPos;
  }

  @Override
  public float getLength() {
    return this.length;
  }

  public HcRVector2 getStartTangent() {
    return this.startTangent;
  }

  private java.awt.Shape createShape(double start, double end) {
    Path2D.Double shape = new Path2D.Double(Path2D.WIND_NON_ZERO, 2);
    float[] t = startTangent.getElement();
    double x1 = startPos.getX().composite();
    double y1 = -startPos.getZ().composite();

    // Distances scale the tangent directly, so they equal lengths only for a unit tangent; both
    // points flip the z component to match y1.
    shape.moveTo(start*t[0] + x1, -start*t[1] + y1);
    shape.lineTo(end*t[0] + x1, -end*t[1] + y1);

    return shape;
  }

  @Override
  public java.awt.Shape getShape() {
    return createShape(0, length);
  }

  @Override
  public Shape getShape(double start, double end) {
    // Only a start below zero and an end beyond length are clamped.
    if (start < 0.0)
      start = 0.0;
    if (end > length)
      end = length;
    return createShape(start, end);
  }

  @Override
  public Point2D.Double getPos(double start) {
    float[] t = startTangent.getElement();
    double x1 = startPos.getX().composite();
    double y1 = startPos.getZ().composite();
    return new Point2D.Double(x1 + start*t[0], y1 + start*t[1]);
  }

  @Override
  public double getDirection(double start) {
    float[] t = startTangent.getElement();
    return Math.atan2(t[1], t[0]);
  }

}
