/*
 * Extends the coded proxy control with a list of controlled loops.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.loud.CodedProxyControl;
import ch.tkl.rw.types.loud.ControlledLoop;

import java.util.ArrayList;
import java.util.List;

public class WeatherAudioControl extends CodedProxyControl {

    /**
     * Initialised to an empty list, so it starts empty rather than null.
     */
    protected List<ControlledLoop> loop = new ArrayList<>();


}
