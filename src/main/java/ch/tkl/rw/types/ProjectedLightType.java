/*
 * Lists three kinds of projected light: a night node and forward and reverse headlights.
 */
package ch.tkl.rw.types;

public enum ProjectedLightType {
	eProjectedLightNightNode,
	eProjectedLightFwdHeadlight,
	eProjectedLightRevHeadlight
}
