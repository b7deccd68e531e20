/*
 * Merges explicit segments and default segments over 0 to length into one gap-free sequence.
 * Explicit segments are copied as given; gaps take the type of the covering default segment, or
 * defaultType outside any default. Each add clears the cached result, and partsCount or iterator
 * rebuild it when it is empty. process walks both lists in insertion order, so each list needs
 * ascending starts.
 */
package ch.tkl.rw.tracks;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

// Segments, non normalized input, normalized at the next Collection read access.
public class Segments<T> implements Iterable<Segment<T>> {
  private double length;
  private T defaultType;
  private SegmentList<T> defaults;
  private SegmentList<T> segments;
  private List<Segment<T>> result;
  
  public Segments(double length, T type) {
    this.length = length;
    this.defaultType = type;
    
    segments = new SegmentList<T>(length);
    defaults = new SegmentList<T>(length);
    result = new ArrayList<Segment<T>>();
  } 
  
  public void addSegment(double start, double end, T type) {
    segments.add(new Segment<T>(start, end, type));
    result.clear();
  }
  
  public void addDefaultSegment(double start, double end, T type) {
    defaults.add(new Segment<T>(start, end, type));
    result.clear();
  }
  
  private void process() {
    double position = 0d;
    
    segments.reset();
    defaults.reset();
    Segment<T> defaultSeg = defaults.curSegment();
    
    while(position < length) {
      Segment<T> nextSeg = segments.curSegment();
      
      // The current explicit segment starts here or later: emit it if it starts exactly here,
      // otherwise fill the gap up to its start.
      if (position <= nextSeg.getStart()) {
        if (position == nextSeg.getStart()) {
          result.add(nextSeg);
          position = nextSeg.getEnd();
          segments.next();
        } else {
          if (position >= defaultSeg.getStart()) {
            // Inside a default, fill up to whichever comes first. For example, position 2, an
            // explicit start at 5 and a default end at 4 give [2, 4] with the default's type.
            double nextPos = Math.min(nextSeg.getStart(), defaultSeg.getEnd());
            result.add(new Segment<T>(position, nextPos, defaultSeg.getType()));
            position = nextPos;
          } else {
            double nextPos = Math.min(nextSeg.getStart(), defaultSeg.getStart());
            result.add(new Segment<T>(position, nextPos, defaultType));
            position = nextPos;
          }
        }
      } else {
        // Position is already past the explicit segment's start, so only the default or
        // defaultType fills the span.
        if (position >= defaultSeg.getStart()) {
          result.add(new Segment<T>(position, defaultSeg.getEnd(), defaultSeg.getType()));
          position = defaultSeg.getEnd();
          defaultSeg = defaults.next();
        } else {
          result.add(new Segment<T>(position, defaultSeg.getStart(), defaultType));
          position = defaultSeg.getStart();
        }
      }
      // Skip defaults that end at or before position. The position < length guard stops the loop
      // at the sentinel, whose end equals length.
      while (position < length && position >= defaultSeg.getEnd())
        defaultSeg = defaults.next();
    }
  }
  
  public int partsCount() {
    if (result.size() == 0) 
      process();
    
    return result.size();
  }
  
  @Override
  public Iterator<Segment<T>> iterator() {
    if (result.size() == 0) 
      process();
    
    return result.iterator();
  }
}
