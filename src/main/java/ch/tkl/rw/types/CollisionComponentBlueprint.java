/*
 * Holds a list of collision boxes, created empty, and a flag for whether collision is required at
 * the end of track.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcR3dBox;

import java.util.ArrayList;
import java.util.List;

public class CollisionComponentBlueprint {
    private List<HcR3dBox> boxes = new ArrayList<>();
    private boolean requiredAtEndOfTrack;
}
