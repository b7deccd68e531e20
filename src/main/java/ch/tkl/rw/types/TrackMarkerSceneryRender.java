/*
 * Render subclass that is also a Component and adds no members.
 */
package ch.tkl.rw.types;

public class TrackMarkerSceneryRender extends Render implements Component {

}
