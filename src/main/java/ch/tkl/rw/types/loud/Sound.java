/*
 * Abstract base for sounds, holding name, loop flag, priority, volume, pitch and attenuation
 * floats and an instance group; subclasses add the sample source.
 */
package ch.tkl.rw.types.loud;

public abstract class Sound {
    protected String name;
    protected boolean isLooped;
    protected int priority;
    protected float baseVolume, volumeVariation, basePitchShift, pitchShiftVariation, attenuationStartDist, noFutherAttenuationDist;
    protected InstanceGroup instanceGroup;
}
