/*
 * Render subtype that is also a Component, adding no members of its own.
 */
package ch.tkl.rw.types;

public class AnimObjectRender extends Render implements Component
{
}
