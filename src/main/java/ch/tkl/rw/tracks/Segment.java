/*
 * Span from start to end along a track, tagged with a value of type T; toString prints both bounds
 * to two decimals with the type.
 */
package ch.tkl.rw.tracks;

public class Segment<T> {
  private double start;
  private double end;
  private T type;
  
  public Segment(double start, double end, T type) {
    this.start = start;
    this.end = end;
    this.type = type;
  }

  public double getStart() {
    return start;
  }

  public double getEnd() {
    return end;
  }
  
  public T getType() {
    return type;
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append(String.format("Segment<%.2f-%.2f:%s>", start, end, type));
    return sb.toString();
  }
}
