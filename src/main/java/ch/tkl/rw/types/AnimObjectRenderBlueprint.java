/*
 * Scenery render blueprint carrying a list of animations, each with an ID, a name and an
 * editor-animation flag.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class AnimObjectRenderBlueprint extends SceneryRenderBlueprint
{
	/**
	 * An animation an object can perform.
	 */
	public static class Animation	
	{
		
		/*      ------------------ Members ------------------      */
		
		protected String animationID;
		protected String animationName;
		/**
		 * Boxed, so it stays null when unset instead of false.
		 */
		protected Boolean animateInEditor;
	}
	
    private List<Animation> animSet;
    {  animSet = new ArrayList<>(); }
}
