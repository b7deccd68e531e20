/*
 * Target kinds; NumTargets comes last, so its ordinal equals the five constants before it.
 */
package ch.tkl.rw.types.scenario;

public enum Targets {
  Destinations,
  RailVehiclePlacement,
  PassengerPickUp,
  FreightPickUp,
  Refuelling,
  NumTargets;
}
