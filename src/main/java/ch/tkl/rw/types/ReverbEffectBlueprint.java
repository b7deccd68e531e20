package ch.tkl.rw.types;

/**
 * Holds reverb effect parameters as a blueprint: send level, environment size and diffusion, room
 * levels, decay time and ratios, early reflections and late reverb, echo and modulation, air
 * absorption, reference frequencies and scaling flags.
 */
public class ReverbEffectBlueprint implements Blueprint {
	private int sendLevel;
	private float environmentSize;
	private float environmentDiffusion;
	private int room;
	private int roomHF;
	private int roomLF;
	private float decayTime;
	private float decayHFratio;
	private float decayLFratio;
	private int reflections;
	private float reflectionsDelay;
	/**
	 * Reflections and reverb each carry a level, a delay and a pan split into X, Y and Z floats.
	 */
	private float reflectionsPanX;
	private float reflectionsPanY;
	private float reflectionsPanZ;
	private int reverb;
	private float reverbDelay;
	private float reverbPanX;
	private float reverbPanY;
	private float reverbPanZ;
	private float echoTime;
	private float echoDepth;
	private float modulationTime;
	private float modulationDepth;
	private float airAbsorptionHF;
	private float HFreference;
	private float LFreference;
	private float roomRollOffFactor;
	/**
	 * These boolean flags pair by name with decayTime, reflections, reflectionsDelay, reverb,
	 * reverbDelay, echoTime and modulationTime above.
	 */
	private boolean decayTimeScale;
	private boolean reflectionsScale;
	private boolean reflectionsDelayScale;
	private boolean reverbScale;
	private boolean reverbDelayScale;
	private boolean echoTimeScale;
	private boolean modulationTimeScale;
	private boolean reverbDecayHFlimit;
}
