/*
 * Holds one GateDirection: entry, exit, both or interest point.
 */
package ch.tkl.rw.types;

public class PlatformGateComponentBlueprint {
    private GateDirection gateDirection;
    public enum GateDirection {
    	eGateEntry,
    	eGateExit,
    	eGateBoth,
    	eGateInterestPoint,
    }
}
