/*
 * Identifies one end of a track segment by the segment and a position along it. Equality and
 * hashing use only the segment id and that position, so instances can serve as map keys in
 * TrackSegments.
 */
package ch.tkl.rw.tracks;

import ch.tkl.rw.types.network.NetworkNode;

import java.util.Objects;

public class Connection {
  private TrackSegment segment;
  private float end;
  
  public Connection(TrackSegments s, NetworkNode.RConnection c) {
    // Throws if no segment with the connection's id is registered, so segments must be added
    // first.
    segment = Objects.requireNonNull(s.findSegment(c.getId().getDevString()));
    end = c.getEnd().getPosition();
  }
  
  public Connection(TrackSegment segment, float end) {
    this.segment = segment;
    this.end = end;
  }

  public float getEnd() {
    return end;
  }
  
  public TrackSegment getSegment() {
    return segment;
  }

  @Override
  public int hashCode() {
    return Objects.hash(segment.getId(), end);
  }

  @Override
  public boolean equals(Object obj) {
    if (obj instanceof Connection) {
      Connection c = (Connection)obj;
      return segment.getId().equals(c.getSegment().getId()) && end == c.getEnd();
    }
    
    return false;
  }
}
