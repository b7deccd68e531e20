/*
 * Extends CodedProxyControl with two lists of ambient sounds, one looped and one random one-shot,
 * both starting empty.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.CodedProxyControl;

import java.util.ArrayList;
import java.util.List;

public class AmbientAudioControl extends CodedProxyControl {
    private List<AmbientSoundLooped> ambientLoop;
    private List<AmbientSoundRandomOneshot> ambientRandomOneshot;
	{ ambientLoop = new ArrayList<>(); ambientRandomOneshot = new ArrayList<>(); }
}
