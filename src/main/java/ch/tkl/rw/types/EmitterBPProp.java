/*
 * Holds an emitter's particle release settings, such as release counts, restart timing, emission
 * rate, velocity, gravity and spread vectors, as private fields without accessors.
 */
package ch.tkl.rw.types;

public class EmitterBPProp {


    private int _iParticlesToRelease;
    private int _iParticleEmissionRollOffRate;
    private float _fTimeBeforeRestart;
    private Boolean _bRestartEmitting;
    private Vector3 _vInitVelocity;
    private Vector3 _vGravity;
    private Vector3 _v2Spread;
    private float _fEmissionRate;
    private float _fVelocityVariance;
    private float _fResistanceFactor;
    private Boolean _bIntense;
}
