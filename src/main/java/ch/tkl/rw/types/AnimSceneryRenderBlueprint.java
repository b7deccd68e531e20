/*
 * Scenery render blueprint whose animation set holds AutoAnimations, which inherit ID, name and
 * editor flag from Animation and add a probability.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class AnimSceneryRenderBlueprint extends SceneryRenderBlueprint
{
	/*      ----------------- Definitions --------------      */
	
	/**
	 * An animation with a probability.
	 */
	public static class AutoAnimation extends AnimObjectRenderBlueprint.Animation
	{

		/*      ------------------ Members ------------------      */

		private float probability;
	}	
	
	
	
	/**
	 * Protected so that subclasses share it; it starts as an empty list, not null.
	 */
	protected List<AutoAnimation> animSet;
	{ animSet = new ArrayList<>();}
}
