/*
 * Info marker fixed to the ShortSpeedLimitChange type, carrying a message and a position.
 */
package ch.tkl.rw.tracks;

import ch.tkl.rw.marker.InfoMarker;
import ch.tkl.rw.marker.InfoType;

import java.awt.geom.Point2D;

public class SpeedLimitMarker extends InfoMarker {

  public SpeedLimitMarker(String message, Point2D.Double position) {
    super(InfoType.ShortSpeedLimitChange, message, position);
  }

}
