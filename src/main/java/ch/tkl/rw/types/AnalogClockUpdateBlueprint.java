/*
 * Subtype of AnimSceneryRenderBlueprint that adds nothing and inherits its protected animation
 * set.
 */
package ch.tkl.rw.types;

public class AnalogClockUpdateBlueprint extends AnimSceneryRenderBlueprint
{
}
