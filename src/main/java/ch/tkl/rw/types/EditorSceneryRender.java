/*
 * Render subclass that also serves as a Component for editor scenery, adding no members.
 */
package ch.tkl.rw.types;

public class EditorSceneryRender extends Render implements Component {
}
