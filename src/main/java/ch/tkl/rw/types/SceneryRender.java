/*
 * Extends Render with no new members, and also names Component, which Render already implements.
 */
package ch.tkl.rw.types;

public class SceneryRender extends Render implements Component{
	
}
