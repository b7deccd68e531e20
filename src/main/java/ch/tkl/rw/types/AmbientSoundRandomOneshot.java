/*
 * Subtype of AmbientSoundBase for random one-shot ambient sounds; it adds no fields.
 */
package ch.tkl.rw.types;

public class AmbientSoundRandomOneshot extends AmbientSoundBase
{
}
