/*
 * Records where a signal sits on a track ribbon: the ribbon id, the signal's offset along it, and
 * the track height at that offset, which is computed once at construction from the ribbon's height
 * profile.
 */
package ch.tkl.rw.trackinfrastructure;

import ch.tkl.rw.types.network.Ribbon;
import ch.tkl.rw.types.network.SignalProperty;
import ch.tkl.rw.types.network.TrackRibbon;

import java.util.List;
import java.util.ListIterator;

public class Link {
  private String ribbonId;
  private float offset;
  private float height;
  
  public Link(TrackRibbon ribbon, SignalProperty sp) {
    ribbonId = ribbon.getRibbonId().getDevString();
    offset = sp.getOffset();
    
    height = calcHeight(ribbon, offset);
  }
  
  private static float calcHeight(TrackRibbon ribbon, float offset) {
    List<Ribbon.Height> heightProfile = ribbon.getHeight();
    ListIterator<Ribbon.Height> it = heightProfile.listIterator();
    Ribbon.Height h2 = null, h1 = null;
    while (it.hasNext()) {
      h1 = h2;
      h2 = it.next();
      if (h2.getPosition() > offset)
        break;
    }
    // Linear interpolation between the profile points on either side of offset. For example,
    // points (0, 10) and (100, 20) with offset 25 give 10 + 10*25/100 = 12.5.
    return h1.getHeight() + (h2.getHeight()-h1.getHeight())*(offset-h1.getPosition())/(h2.getPosition()-h1.getPosition());
  }
  
  public float getHeight() {
    return height;
  }
}
