/*
 * Particle properties: two flags, initial, mid and final colours, a mid-colour switch percentage,
 * spin, sizes, life cycle, temperature, mass and a spin axis. The flags are boxed Booleans and may
 * be null.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class ParticleBPProp {
	private Boolean _bSwitchColor;
	private Boolean _bIsMesh;
	private HcColour _HcInitialColor;
	private HcColour _HcMidColor;
	private HcColour _HcFinalColor;
	private float _fPercSwitchToMidColor;
	private float _fSpin;
	private float _fSize;
	private float _fFinalSize;
	private float _fLifeCycle;
	private float _fParticleTemp;
	private float _fParticleMass;
	private Vector3 _vSpinAxis;
}
