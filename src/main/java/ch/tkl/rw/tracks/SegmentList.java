/*
 * Cursor over the added segments in insertion order; reset must be called before curSegment
 * returns anything. Once the segments run out, it yields a zero-width sentinel at length with a
 * null type, so callers can keep advancing past the end.
 */
package ch.tkl.rw.tracks;

import java.util.ArrayList;
import java.util.List;

public class SegmentList<T> {
  private List<Segment<T>> segments;
  private double length;
  private int index = 0;
  private Segment<T> curSegment;
  
  public SegmentList(double length) {
    this.length = length;
    segments = new ArrayList<Segment<T>>();
  }
  
  public void add(Segment<T> s) {
    segments.add(s);
  }
  
  public void reset() {
    index = 0;
    curSegment = nextSegment();
  }
  
  public Segment<T> curSegment() {
    return curSegment;
  }
  
  public Segment<T> next() {
    curSegment = nextSegment();
    return curSegment;
  }
  
  private Segment<T> nextSegment() {
    if (index < segments.size()) {
      return segments.get(index++);
    }
    
    return new Segment<T>(length, length, null);
  }
}
