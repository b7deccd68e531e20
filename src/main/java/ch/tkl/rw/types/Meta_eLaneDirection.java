/*
 * Adds no members to EnumMetaBase, giving a distinct subtype with identical behaviour.
 */
package ch.tkl.rw.types;

public class Meta_eLaneDirection extends EnumMetaBase {}
