/*
 * Six train categories: passenger, freight and special, each electric or non-electric.
 */
package ch.tkl.rw.types.network;

public enum SimplifiedTrainType {
    ePassengerElectric,
    ePassengerNonElectric,
    eFreightElectric,
    eFreightNonElectric,
    eSpecialElectric,
    eSpecialNonElectric
}
