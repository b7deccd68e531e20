/*
 * Wraps a list of cross sections, which starts empty.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcCrossSections {

	private List< HcCrossSection > crossSection = new ArrayList<>();
}
