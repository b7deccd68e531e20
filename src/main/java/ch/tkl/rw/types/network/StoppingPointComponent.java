/*
 * Component holding a stopping point's unique name and localised name, with no accessors.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;
import ch.tkl.rw.types.localisation.UserLocalisedString;

public class StoppingPointComponent implements Component {

    private String uniqueName;
    private UserLocalisedString localisedName;

}
