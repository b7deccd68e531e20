package ch.tkl.rw.trackinfrastructure;

import ch.tkl.rw.display.TrackPosition;
import ch.tkl.rw.marker.InfoMarker;
import ch.tkl.rw.marker.InfoMarkers;
import ch.tkl.rw.marker.InfoType;
import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.types.BaseSignalBlueprint;
import ch.tkl.rw.types.FarVector2;
import ch.tkl.rw.types.OwnedEntity;
import ch.tkl.rw.types.PosOri;
import ch.tkl.rw.types.hc.HcRVector4;
import ch.tkl.rw.types.network.SignalProperty;
import ch.tkl.rw.types.network.TrackRibbon;
import ch.tkl.utils.Utils;

import java.awt.geom.Point2D;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.slf4j.Logger;

/**
 * One signal entity and its track links, indexed by SignalProperty index. It checks that every
 * link exists and that link 0's track height is close to the signal's own height.
 */
public class Signal {
  private static final Logger logger = Utils.makeLogger();
  
  private OwnedEntity o;
  private float height;
  private int numLinks;
  private Link[] links;
  
  public Signal(BlueprintCache bpc, InfoMarkers im, SignalProperty sp, TrackRibbon ribbon) {
    o  = sp.getEntity();
    // Without an entity there is no blueprint to size links from, so the signal gets zero links
    // and addNode ignores every link.
    if (o == null) {
      String msg = "Dangling Signal-link without owned entity @ ribbon " + ribbon.getRibbonId().getDevString() + ", offset " + sp.getOffset() + ", link #" + sp.getIndex();
      logger.warn(msg);
      im.addInfoMarker(new InfoMarker(InfoType.SignalNoOwnedEntity, msg, new TrackPosition(ribbon, sp.getOffset())));
      numLinks = 0;
      links = new Link[numLinks];
      return;
    }
    
    extractHeight();
    
    Optional<BaseSignalBlueprint> spb = Optional.empty();
    // ClassCastException and NoSuchElementException both leave spb empty, so the signal ends up
    // with zero links.
    try {
      spb = bpc.getBlueprint(o.getBlueprintID(), BaseSignalBlueprint.class);
    } catch(ClassCastException e) {
      // Unsupported type, handle as if not found
      logger.warn("Could not load signal blueprint " + o.getBlueprintID(), e);
    } catch (NoSuchElementException e) {
      // handled below
    }
    if (!spb.isPresent()) {
      numLinks = 0;
    } else {
      // A blueprint that declares no track links still gets one link slot.
      numLinks = Math.max(1, spb.get().getSignal().getNumberOfTrackLinks());
    }
    links = new Link[numLinks];
  }
  
  /**
   * With several PosOri components, the last one's height wins.
   */
  private void extractHeight() {
    List<PosOri> positions = o.getComponents(PosOri.class);
    for (PosOri p: positions)
      height = p.getRFarMatrix().getHeight();
  }
  
  public void addNode(TrackRibbon ribbon, SignalProperty sp) {
    int index = sp.getIndex();
    if (numLinks == 0) {
      logger.info("Ignoring links on unknown signal");
    } else if (index >= numLinks) {
      logger.warn("Signal " + o.getEntityID().getDevString() + ": Link with invalid index " + index + " >= " + numLinks);
    } else {
      links[index] = new Link(ribbon, sp);
    }
  }
  
  public void check(InfoMarkers im) {
    for (int i=0; i < numLinks; i++) {
      Link l = links[i];
      if (l == null) {
        im.addInfoMarker(new InfoMarker(
            InfoType.SignalMissingLink, 
            "Signal " + o.getEntityID().getDevString() + ", Link=" + i + " of 0.." + (numLinks-1) + " is not defined",
            getPos()));
      }
    }
    
    
    // Flags a signal more than 15 above or 10 below its link 0 track height. The limits are
    // asymmetric.
    if (numLinks > 0 && links[0] != null) {
      double h0 = links[0].getHeight();
      if (height - h0 > 15.0 || height - h0 < -10.0) {
        im.addInfoMarker(new InfoMarker(InfoType.SignalSuspiciousHeight, 
            "Signal " + o.getEntityID().getDevString() + ", blueprint, h=" + height + ", link 0 height=" + h0,
            getPos()));
      }
    }
  }
  
  /**
   * Uses the first PosOri only and projects onto the X/Z plane. This throws if the entity has no
   * PosOri.
   */
  public Point2D.Double getPos() {
    List<PosOri> components = o.getComponents(PosOri.class);
    FarVector2 rFarPosition = components.get(0).getRFarMatrix().getRFarPosition();
    
    return new Point2D.Double(rFarPosition.getX().composite(), rFarPosition.getZ().composite());
  }
  
  /**
   * The direction is the Z axis of the first PosOri, taken in the same X/Z plane as getPos.
   */
  public Point2D.Double getDir() {
    List<PosOri> components = o.getComponents(PosOri.class);
    HcRVector4 rzAxis = components.get(0).getRFarMatrix().getRZAxis();
    
    return new Point2D.Double(rzAxis.get(0), rzAxis.get(2));
  }
  
  public OwnedEntity getOwnedEntity() {
    return o;
  }
  
}
