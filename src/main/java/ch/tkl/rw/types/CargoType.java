/*
 * Cargo kinds; CargoTypeCount's ordinal, eight, equals the count of constants before it.
 */
package ch.tkl.rw.types;

public enum CargoType {
    FreightNone,
    FreightContainer,
    FreightBulk,
    FreightFuelCoal,
    FreightFuelDiesel,
    FreightFuelWater,
    Passengers,
    PassengerSeat,
    CargoTypeCount
}
