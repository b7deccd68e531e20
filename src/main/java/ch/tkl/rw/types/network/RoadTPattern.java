/*
 * A fixed network pattern holding an owned entity plus an untyped entity object.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.OwnedEntity;

public class RoadTPattern implements FixedNetworkPattern {

    private OwnedEntity REntity;
    private Object entity;
}
