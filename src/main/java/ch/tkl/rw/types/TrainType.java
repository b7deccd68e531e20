/*
 * Has no constants, so null is the only value a variable of this type can hold.
 */
package ch.tkl.rw.types;

public enum TrainType {
	;
}
