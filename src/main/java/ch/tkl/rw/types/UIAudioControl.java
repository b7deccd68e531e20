/*
 * Coded proxy audio control with two protected lists, controlled loops and radius one-shots, both
 * initialised empty.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.CodedProxyControl;
import ch.tkl.rw.types.loud.ControlledLoop;

import java.util.ArrayList;
import java.util.List;

public class UIAudioControl extends CodedProxyControl {
	
	protected List<ControlledLoop> loop = new ArrayList<>();
	protected List<RadiusOneshot> oneshot = new ArrayList<>();

}
