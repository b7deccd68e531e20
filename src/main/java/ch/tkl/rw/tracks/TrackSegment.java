/*
 * Holds a track segment's id, length, speed limits and an optional track-rule blueprint. Speed
 * limits build up through addSpeedLimit, and getSpeedLimit picks the limit that touches the
 * requested end of the segment.
 */
package ch.tkl.rw.tracks;

import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.routes.BlueprintNotFound;
import ch.tkl.rw.routes.InvalidBlueprint;
import ch.tkl.rw.types.TrackRulesBlueprint;
import ch.tkl.rw.types.network.TrackNetworkSpeedLimit;
import ch.tkl.rw.types.network.TrackNetworkTrackRule;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Optional;

public class TrackSegment {
  private String id;
  private float length;
  private Optional<TrackRulesBlueprint> trackRuleBP;
  private List<TrackNetworkSpeedLimit> speedLimits;
  
  public TrackSegment(String id, float length) {
    this.id = id;
    this.length = length;
    speedLimits = new ArrayList<TrackNetworkSpeedLimit>();
  }
  
  public void addSpeedLimit(TrackNetworkSpeedLimit limit) {
    speedLimits.add(limit);
  }
  
  public void addTrackRule(TrackNetworkTrackRule tr, BlueprintCache bpc) {
    // A missing or invalid blueprint is ignored, which leaves trackRuleBP unchanged, so it stays
    // null if no rule was set before.
    try {
      trackRuleBP = bpc.getBlueprint(tr.getTrackRule(), TrackRulesBlueprint.class);
    } catch (InvalidBlueprint | BlueprintNotFound e) {
    }
  }
  
  public TrackNetworkSpeedLimit getSpeedLimit(float pos) {
    // Position 0 returns the first limit starting at 0; any other position returns the first limit
    // ending exactly at the segment length. Both checks use exact float equality, and the method
    // returns null when nothing matches.
    if (pos == 0f) {
      for (TrackNetworkSpeedLimit l: speedLimits)
      if (l.getStart() == 0f)
        return l;
    } else {
      for (TrackNetworkSpeedLimit l: speedLimits)
      if (l.getEnd() == length)
        return l;
    }
    
    return null;
  }

  public String getId() {
    return id;
  }

  public float getLength() {
    return length;
  }

  public List<TrackNetworkSpeedLimit> getSpeedLimits() {
    return Collections.unmodifiableList(speedLimits);
  }
}
