/*
 * Declares nothing beyond extending EnumMetaBase.
 */
package ch.tkl.rw.types;

public class Meta_eVehicleType extends EnumMetaBase {}
