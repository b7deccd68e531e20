/*
 * Empty marker interface; declares no methods.
 */
package ch.tkl.rw.types.network;

public interface PlatformGateBlueprint {
}
