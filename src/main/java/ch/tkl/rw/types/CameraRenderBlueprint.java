/*
 * Empty RenderBlueprint implementation for cameras, adding no members.
 */
package ch.tkl.rw.types;

public class CameraRenderBlueprint implements RenderBlueprint
{	
}
