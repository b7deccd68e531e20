package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;

/**
 * Holds a single float distance; this class fixes no unit for it.
 */
public class MilepostComponent implements Component {
    private float distance;
}
