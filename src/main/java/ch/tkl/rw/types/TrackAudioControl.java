/*
 * Coded proxy audio control that adds a list of controlled loops, initialised empty.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.CodedProxyControl;
import ch.tkl.rw.types.loud.ControlledLoop;

import java.util.ArrayList;
import java.util.List;

public class TrackAudioControl extends CodedProxyControl {
	
	private List<ControlledLoop> loop = new ArrayList<>();

}
