/*
 * Empty subclass of EnumMetaBase; all of its behaviour is inherited.
 */
package ch.tkl.rw.types;

public class Meta_eControllerType extends EnumMetaBase {}
