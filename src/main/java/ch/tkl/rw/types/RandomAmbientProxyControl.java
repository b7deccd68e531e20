/*
 * Holds a looped sound and a random sound, with a delay and a delay variation for the random one,
 * as a coded proxy control.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.CodedProxyControl;
import ch.tkl.rw.types.loud.Sound;

public class RandomAmbientProxyControl extends CodedProxyControl{
	private Sound loopedSound;
	private Sound randomSound;
	private float randomSoundDelay;
	private float randomSoundDelayVariation;
}
