/*
 * Extends a triggered one-shot sound with a browse category and a minimum and maximum radius.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.TriggeredOneshot;

public class RadiusOneshot extends TriggeredOneshot {
	private BrowseableBlueprint.BrowseableCategory category;
	private float minRadius;
	private float maxRadius;
}
