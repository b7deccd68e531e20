/*
 * Tracks the smallest and largest of the integers added. Until a value arrives the bounds are
 * inverted (MAX_VALUE and MIN_VALUE), so the first addValue sets both, and joining an empty range
 * changes nothing.
 */
package ch.tkl.rw.display;

public class Range {
  private int minValue = Integer.MAX_VALUE;
  private int maxValue = Integer.MIN_VALUE;
  
  public Range() {
  }
  
  public void addValue(int v) {
    minValue = Math.min(minValue, v);
    maxValue = Math.max(maxValue, v);
  }
  
  public int getMaxValue() {
    return maxValue;
  }

  public int getMinValue() {
    return minValue;
  }

  // widens this range so that it covers both ranges
  public void join(Range r) {
    minValue = Math.min(minValue, r.minValue);
    maxValue = Math.max(maxValue, r.maxValue);
  }
  
  @Override
  public String toString() {
    return minValue + ".." + maxValue;
  }
}
