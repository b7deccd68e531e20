/*
 * Sends each pointer position to the status bar as coordinates and a tile position. It then
 * converts the position through the current UTM (UNIT until setUTM is called), with Y negated,
 * into degrees for the coordinate copier.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.UTM;

import java.awt.geom.Point2D;

public class PositionTracker {
  private StatusBar sb;
  private CopyWorldCoordinates cwc;
  private UTM utm = UTM.UNIT;

  public PositionTracker(StatusBar sb, CopyWorldCoordinates cwc) {
    this.sb = sb;
    this.cwc = cwc;
  }
  
  public void setUTM(UTM utm) {
    this.utm = utm;
  }
  
  public void showCoord(Point2D p) {
    sb.showCoord(p);
    sb.showTilePosition(p);
    Point2D ne = utm.relative(p.getX(), -p.getY());
    cwc.setPosition(CopyWorldCoordinates.toDegrees(ne));
  }
}
