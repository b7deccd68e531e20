/*
 * Extends a coded proxy audio control with two lists, one of controlled loops and one of triggered
 * one-shots, and both lists start empty.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.CodedProxyControl;
import ch.tkl.rw.types.loud.ControlledLoop;
import ch.tkl.rw.types.loud.TriggeredOneshot;

import java.util.ArrayList;
import java.util.List;

public class RailVehicleBaseAudioControl extends CodedProxyControl {
	protected List<ControlledLoop> loop = new ArrayList<>();
	protected List<TriggeredOneshot> oneshot = new ArrayList<>();
}
