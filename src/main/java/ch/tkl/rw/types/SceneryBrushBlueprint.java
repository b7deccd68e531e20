/*
 * Describes a scenery brush: browse information, a list of scenery entries that starts empty, and
 * values for spacing, randomness and rotation freedom.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class SceneryBrushBlueprint implements Blueprint {
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private List<SceneryEntry> sceneryEntry = new ArrayList<>();
	private float spacing;
	private float randomness;
	private float rotationFreedom;

}
