/*
 * Named cross section with a shader, texture names, LOD, visible distance, shadow flag and segment
 * list; both lists start empty.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcCrossSection {

	private String name;
	private String shader;
	private float VStride;
	private int LOD;
	private float visibleDistance;
	private boolean castsShadows;
	private List< String > texture = new ArrayList<>();
	private List< HcCrossSectionSegment > segment = new ArrayList<>();
}
