/*
 * A fixed network pattern holding an entity and counts of fixed ribbons and nodes.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Entity;

public class TraverserPattern implements FixedNetworkPattern {

    private Entity REntity;
    private int numFixedRibbons;
    private int numNodes;

}
