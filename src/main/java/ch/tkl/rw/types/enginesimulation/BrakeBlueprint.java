/*
 * Empty interface with no members, so it places no requirements on implementers.
 */
package ch.tkl.rw.types.enginesimulation;

public interface BrakeBlueprint {

}
