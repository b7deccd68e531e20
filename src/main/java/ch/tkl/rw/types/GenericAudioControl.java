/*
 * Extends CodedProxyControl with lists of controlled loops and triggered one-shots, both starting
 * empty and protected so subclasses and package classes can reach them.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.CodedProxyControl;
import ch.tkl.rw.types.loud.ControlledLoop;
import ch.tkl.rw.types.loud.TriggeredOneshot;

import java.util.ArrayList;
import java.util.List;

public class GenericAudioControl extends CodedProxyControl {

    protected List<ControlledLoop> loop = new ArrayList<>();
    protected List<TriggeredOneshot> oneshot = new ArrayList<>();

}
