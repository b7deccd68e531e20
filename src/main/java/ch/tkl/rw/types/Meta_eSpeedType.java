/*
 * The body is empty, so every member comes from EnumMetaBase.
 */
package ch.tkl.rw.types;

public class Meta_eSpeedType extends EnumMetaBase {}
