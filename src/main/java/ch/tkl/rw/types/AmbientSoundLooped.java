/*
 * Subtype of AmbientSoundBase for looped ambient sounds; it adds no fields.
 */
package ch.tkl.rw.types;

public class AmbientSoundLooped extends AmbientSoundBase
{
}
