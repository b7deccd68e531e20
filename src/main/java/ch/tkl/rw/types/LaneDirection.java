/*
 * Two lane directions: left-hand drive or right-hand drive.
 */
package ch.tkl.rw.types;

public enum LaneDirection {
	LD_LEFT_HAND_DRIVE,
	LD_RIGHT_HAND_DRIVE,
}
