/*
 * A fixed network pattern holding an owned entity and counts of fixed ribbons and nodes.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

public class TurntablePattern implements FixedNetworkPattern {

    private OwnedEntity REntity;
    private int numFixedRibbons;
    private int numNodes;

}
