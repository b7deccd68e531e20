/*
 * Circular arc defined by start position, start tangent, curvature, turn sign and length, and
 * queried by arc length. createShape draws it as cubic Béziers of at most a quarter turn each, in
 * a frame where z is negated. getPos and getDirection use the unflipped (x, z) frame. Each query
 * rebuilds the circle centre from the start point, the tangent and radius 1/curvature.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRVector2;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class CurveArc implements Curve {

  public static final double MAX_ANGLE_STEP = (Math.PI / 2) / 64;

  private float curvature;
  private float length;
  private FarVector2 startPos;

  private HcRVector2 startTangent;

  private float curveSign;


  public CurveArc() {
  }

  public CurveArc(double curvature) {
    this.curvature = (float) curvature;
    this.length = 320;
    this.curveSign = 1;
    this.startTangent = new HcRVector2(new float[]{0.707f, 0.707f});
    this.startPos = new FarVector2(0.0, 0.0);
  }

  public float getCurvature() {
    return this.curvature;
  }

  public float getCurveSign() {
    return this.curveSign;
  }

  @Override
  public float getLength() {
    return this.length;
  }

  public FarVector2 getStartPos() {
    return this.startPos;
  }

  public HcRVector2 getStartTangent() {
    return this.startTangent;
  }

  private Shape createShape(double start, double end) {

    float[] tg = startTangent.getElement();
    double signC = curveSign;
    double len = end - start;
    double kEff = curvature;
    double r = 1 / kEff;

    double w = len * kEff; // Bewegung von Start zu Ende in Winkel
    // Curvature 0.01 and length 320 give 3.2 rad, so ceil(2.04) = 3 segments of about 1.067 rad
    // each. Zero length skips the loop and leaves a lone moveTo.
    int arcSegs = (int) Math.ceil(2 * w / Math.PI);
    double increment = Math.copySign(w / arcSegs, signC);
    double cv = btan(increment);
    // The centre lies r along the normal turned toward curveSign, and angle points from the centre
    // back to the start point.
    double wDir = Math.atan2(-tg[1], tg[0]);
    double x0 = startPos.getX().composite();
    double y0 = -startPos.getZ().composite();
    double wNor = wDir + signC * Math.PI / 2;
    double angle = wDir - signC * Math.PI / 2;
    double xc = r * Math.cos(wNor) + x0;
    double yc = r * Math.sin(wNor) + y0;

    if (start > 0) {
      double w0 = signC * start * kEff;
      angle += w0;
      x0 = xc + Math.cos(angle) * r;
      y0 = yc + Math.sin(angle) * r;
    }

    Path2D.Double shape = new Path2D.Double(Path2D.WIND_NON_ZERO, 1 + 3 * arcSegs);
    shape.moveTo(x0, y0);
    // Each pass adds one Bézier whose two handles follow the circle's tangent, each cv·r long: one
    // out of the current point, one into the next point.
    for (int index = 0; index < arcSegs; index++) {
      // Quadrant-Offset des startpunktes + Richtungsvektoren
      double relx = Math.cos(angle);
      double rely = Math.sin(angle);

      // Control-Point 1
      double x1 = xc + (relx - cv * rely) * r;
      double y1 = yc + (rely + cv * relx) * r;

      // Winkel erhöhen, damit cos und sin nun den Endpunktoffset und vektoren repräsentieren
      angle += increment;
      relx = Math.cos(angle);
      rely = Math.sin(angle);

      // Control-Point 2
      double x2 = xc + (relx + cv * rely) * r;
      double y2 = yc + (rely - cv * relx) * r;

      //Endpunkt
      double x3 = xc + relx * r;
      double y3 = yc + rely * r;

      shape.curveTo(x1, y1, x2, y2, x3, y3);
    }
    return shape;
  }

  @Override
  public java.awt.Shape getShape() {
    return createShape(0.0, length);
  }

  @Override
  public Shape getShape(double start, double end) {
    if (start < 0.0)
      start = 0.0;
    if (end > length)
      end = length;
    return createShape(start, end);
  }

  @Override
  public Point2D.Double getPos(double start) {
    float[] t = startTangent.getElement();
    double x0 = startPos.getX().composite();
    double y0 = startPos.getZ().composite();

    // This frame is mirrored relative to createShape, so the normal and start angle flip sign. For
    // tangent (1,0), curveSign 1, curvature 0.01 and start 50π, the centre is (0,-100) and the
    // result is (100,-100). A start at or below zero returns startPos.
    if (start > 0) {
      double wDir = Math.atan2(t[1], t[0]);  //Winkel des Startvektors
      double wNor = wDir - curveSign * Math.PI / 2;
      double w0 = curveSign * start * curvature;

      double angle = wDir + curveSign * Math.PI / 2;
      angle -= w0;

      double r = 1 / curvature;
      double xc = r * Math.cos(wNor) + x0;
      double yc = r * Math.sin(wNor) + y0;

      x0 = xc + Math.cos(angle) * r;
      y0 = yc + Math.sin(angle) * r;

    }
    return new Point2D.Double(x0, y0);
  }

  @Override
  public double getDirection(double start) {
    float[] t = startTangent.getElement();
    double wDir = Math.atan2(t[1], t[0]);

    // Turns by curveSign·start·curvature radians, which gives -π/2 in the getPos example.
    if (start > 0) {
      double w0 = curveSign * start * curvature;
      wDir -= w0;
    }
    return wDir;

  }

  /**
   *
   * @param increment - Winkelinkrement
   * @return Controlpunktbias für Start und Ende
   */
  private static double btan(double increment) {
    // Returns 4/3·tan(increment/4), the handle length per unit radius, which is about 0.5523 for a
    // quarter turn.
    increment /= 2;
    return (4d / 3d) * Math.sin(increment) / (1 + Math.cos(increment));
  }

}
