/*
 * Extends the scenery render blueprint with a list of animations that starts empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class ScenarioAnimRenderBlueprint extends SceneryRenderBlueprint{
	private List<AnimObjectRenderBlueprint.Animation> animSet = new ArrayList<>();
}
