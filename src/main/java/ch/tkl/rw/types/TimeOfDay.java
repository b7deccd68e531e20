/*
 * Stores a time as separate integer hour, minute and seconds fields.
 */
package ch.tkl.rw.types;

public class TimeOfDay {
	
	private int _iHour;
	private int _iMinute;
	private int _iSeconds;

}
