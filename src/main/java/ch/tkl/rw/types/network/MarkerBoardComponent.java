package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;
import ch.tkl.rw.types.DriverInstructionTarget;
import ch.tkl.rw.types.localisation.UserLocalisedString;

/**
 * The display name is localised, with one string per language in UserLocalisedString.
 */
public class MarkerBoardComponent implements Component {
    private DriverInstructionTarget target;
    private UserLocalisedString displayName;
}
