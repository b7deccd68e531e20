/*
 * Adds up track length per line type in an array indexed by ordinal, plus a separate total. get(i)
 * reads the array for indices up to UNDEF_OFFSET and the total for any higher index, such as
 * TOTAL_OFFSET.
 */
package ch.tkl.rw.tracks;

import ch.tkl.rw.types.network.TrackNetworkLineType.PropertyValue.LineType;

public class TrackLengths {
  public static final int UNDEF_OFFSET = LineType.LineTypeCount.ordinal();
  public static final int TOTAL_OFFSET = UNDEF_OFFSET + 1;
  
  /**
   * One slot per line type, plus the LineTypeCount slot at UNDEF_OFFSET.
   */
  private double[] trackLengths = new double[UNDEF_OFFSET + 1];
  private double totalLength = 0.0;
  
  // Not thread save
  public void addLength(LineType lt, double length) {
    trackLengths[lt.ordinal()] += length;                 
  }
  
  // Not thread save
  public void addTotalLength(double length) {
    totalLength += length;
  }
  
  public double getLength(LineType lt) {
    return trackLengths[lt.ordinal()];
  }
  
  public double getTotalLength() {
    return totalLength;
  }
  
  public double get(int i) {
    if (i <= UNDEF_OFFSET)
      return trackLengths[i];
    else
      return totalLength;
  }
}
