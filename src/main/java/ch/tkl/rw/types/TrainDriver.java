/*
 * Driver kinds; eTrainDriverCount has ordinal 3, which equals the number of constants declared
 * before it.
 */
package ch.tkl.rw.types;

public enum TrainDriver {
	eTrainDriverLooseConsist, eTrainDriverPlayerControlled, eTrainDriverComputerControlled, eTrainDriverCount;
}
