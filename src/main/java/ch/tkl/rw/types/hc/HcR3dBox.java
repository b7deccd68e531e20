/*
 * Box size held both as width, height and depth fields and as a float list.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcR3dBox
{
	private float width;
	private float height;
	private float depth;
	private List< Float > element = new ArrayList<>(); // width, height, depth
}
