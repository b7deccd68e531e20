/*
 * Three controller kinds for road, air and ship, with ordinals zero to two.
 */
package ch.tkl.rw.types;

public enum ControllerType {
    CT_ROAD,
    CT_AIR,
    CT_SHIP
}
