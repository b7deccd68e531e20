/*
 * Coded proxy audio control that wraps a single triggered sound.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.CodedProxyControl;
import ch.tkl.rw.types.loud.Sound;

public class TriggeredAudioControl extends CodedProxyControl {
	
	private Sound triggeredSound;

}
