/*
 * A fixed network pattern that wraps one owned entity and exposes nothing.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

public class RoadCornerPattern implements FixedNetworkPattern {

    private OwnedEntity REntity;

}
