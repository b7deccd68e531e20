/*
 * Holds the player consist name and the start and end locations of a quick drive.
 */
package ch.tkl.rw.types;

public class SDQuickDriveInfo
{
	private String playerConsistName;
	private String startLocation;
	private String endLocation;
}
