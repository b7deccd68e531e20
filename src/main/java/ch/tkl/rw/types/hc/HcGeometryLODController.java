/*
 * Holds a list of float LOD values, which starts empty.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcGeometryLODController
{
	private List< Float > LOD = new ArrayList<>();
}
