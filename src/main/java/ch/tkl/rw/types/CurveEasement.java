/*
 * Transition curve given by start position and tangent, sharpness, spiral start parameter l0 with
 * its offset point and tangent, turn and traversal signs, and an optional lateral offset. calcPos
 * turns a fraction of length into a spiral parameter, evaluates series terms for the point, shifts
 * it by offset if non-zero, then re-bases it into world (x, z). calcTangent follows the same path
 * for the heading, and createShape samples calcPos into a polyline with z negated.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRVector2;
import ch.tkl.rw.types.hc.HcRVector4;

import java.awt.Shape;
import java.awt.geom.Path2D;
import java.awt.geom.Point2D;

public class CurveEasement implements Curve {

  private final static double SAMPLING_DENSITY = 100d;

  private float length;
  private FarVector2 startPos;
  private HcRVector2 startTangent;
  private float sharpness;
  private float offset;
  private boolean offsetIsZero;
  private float l0;
  private float curveSign;
  private float traversalSign;
  private HcRVector4 l0Offset;
  private HcRVector2 l0Tangent;

  public CurveEasement() {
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

  public float getSharpness() {
    return this.sharpness;
  }

  public float getCurveSign() {
    return this.curveSign;
  }

  public float getTraversalSign() {
    return this.traversalSign;
  }

  public boolean isOffsetZero() {
    return this.offsetIsZero;
  }

  public float getL0() {
    return this.l0;
  }

  public HcRVector2 getL0Tangent() {
    return this.l0Tangent;
  }

  public HcRVector4 getL0Offset() {
    return this.l0Offset;
  }

  @Override
  public Shape getShape() {
    Path2D.Double s = new Path2D.Double();
    createShape(s, 0.f, length);
    return s;
  }

  private void createShape(Path2D.Double shape, double start, double end) {

    double min = start / length;
    double max = end / length;

    Point2D.Double p1 = calcPos(min);
    shape.moveTo(p1.x, -p1.y);

    Point2D.Double p2 = null;
    // Step count scales with length and √sharpness: length 100 and sharpness 0.0004 give 200 steps
    // for the whole curve and 100 for a span of 50. Zero sharpness yields only the moveTo point.
    int steps = (int) Math.ceil(length * Math.sqrt(sharpness) * SAMPLING_DENSITY);
    int maxi = (int) Math.ceil((end-start) * Math.sqrt(sharpness) * SAMPLING_DENSITY);

    for (int i = 1; i <= maxi; i++) {
      double l = min + i * 1d / steps;

      // The last sample is pinned to max so the line ends exactly at end.
      if (l < max) {
        p2 = calcPos(l);
      }
      else {
        p2 = calcPos(max);
      }

      shape.lineTo(p2.x, -p2.y);
    }

  }

  /**
   *
   * @param s Bogenlänge im Intervall [0,1)
   */
  private void calcTangent(Point2D.Double t, double s) {

    double t3, t1a, t2a, t1b;
    t3 = l0 + s * length * traversalSign;

    if (!offsetIsZero) {
      double t2 = -0.5 * offset * sharpness;
      t3 = (Math.sqrt(0.25 + t2*t3) - 0.5)/t2;
    }

    t3 *= t3;

    // t3 now holds L², and these are low-order terms for the cosine and sine of the tangent angle
    // sharpness·L²/2. The result is then passed through both tangent matrices and scaled to unit
    // length.
    t1a = 1 - 0.125 * sharpness * sharpness * t3 * t3;
    t2a = traversalSign * t1a;
    t1b = 0.5 * sharpness * t3;

    t.x = t1b * traversalSign*curveSign;
    t.y = t2a;

    this.rotate(l0Tangent.getElement(), t);
    this.rotateL(startTangent.getElement(), t);

    double n = Math.sqrt(t.x * t.x + t.y * t.y);
    t.x /= n;
    t.y /= n;

  }

  private Point2D.Double calcPos(double s) {

    double sl, cl;

    double ls = l0 + traversalSign * length * s;

    if (offsetIsZero) {
      // Series for a spiral point: lateral sharpness·L³/6, along L − sharpness²·L⁵/40.
      double ls2 = ls * ls;
      sl = (sharpness / 6.0f) * ls2 * ls;
      cl = ls * (1.0f - ((sharpness * sharpness) / 40.0f) * ls2 * ls2);
    }
    else {
      sl = offset;

      double t1 = -0.5f * sharpness * offset;

      // Maps the parameter to ls1 on the base spiral, then shifts that spiral point by offset
      // along its unit normal, built from the tangent terms cl3 and ts scaled by t5.
      double cl1 = Math.sqrt(t1 * ls + 0.25f);
      //FIXME: Gilt Substitution nur, wenn offset <> 0
      double ls1 = (cl1 - 0.5f) / t1;
      double t2 = ls1 * ls1;
      double cl2 = 0.5f * sharpness * ls1 * ls1;
      double cl3 = cl2 * traversalSign;
      double t1a = ls1 * ls1;
      double t3 = sharpness * sharpness;
      double ts = traversalSign * (1.0f - 0.125f * t3 * t1a * t1a);
      double t4 = Math.sqrt(cl3 * cl3 + ts * ts);
      double t5 = 1.0f / t4;

      t4 = (sharpness / 6.0f) * t2 * ls1;
      sl = t4 + ts * offset * t5;
      cl = ls1 - (ls1 * t1a * t1a * t3) / 40.0f - t5 * offset * cl3;

    }

    // Subtracts the l0Offset point (elements 0 and 2) so the spiral start sits at the origin,
    // applies the two tangent matrices, then subtracts the result from startPos.
    Point2D.Double p = new Point2D.Double(curveSign * sl - l0Offset.get(0), cl - l0Offset.get(2));
    this.rotateL(l0Tangent.getElement(), p);
    this.rotate(startTangent.getElement(), p);
    p.x = startPos.getX().composite() - p.x;
    p.y = startPos.getZ().composite() - p.y;

    return p;
  }

  /**
   * Applies [[-v1, v0], [v0, v1]] to p in place, which is a reflection for a unit vector; rotate
   * applies the negated matrix.
   */
  private void rotateL(float[] vect, Point2D.Double p) {
    double x = vect[1] * p.x - vect[0] * p.y;
    double y = vect[0] * p.x + vect[1] * p.y;
    p.x = -x;
    p.y = y;
  }

  private void rotate(float[] vect, Point2D.Double p) {
    double x = vect[0] * p.x + vect[1] * p.y;
    double y = vect[1] * p.x - vect[0] * p.y;
    p.x = y;
    p.y = -x;
  }

  @Override
  public Shape getShape(double start, double end) {
    if (start < 0.0)
      start = 0.0;
    if (end > length)
      end = length;
    Path2D.Double s = new Path2D.Double();
    this.createShape(s, start, end);
    return s;
  }

  @Override
  public Point2D.Double getPos(double start) {
    return calcPos(start / length);
  }

  /**
   *  Tangentenrichtung an der gegebenen Position
   */
  @Override
  public double getDirection(double start) {
    // Angle in radians of the unit tangent in (x, z), negated because calcPos subtracts the
    // rotated point from startPos.
    Point2D.Double t = new Point2D.Double();
    calcTangent(t, start / length);
    return Math.atan2(-t.y, -t.x);
  }

}
