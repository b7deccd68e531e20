/*
 * Plain record of one locomotive entry: names, author, description path, start location, class,
 * position, height, hours logged and blueprint reference. It declares no methods.
 */
package ch.tkl.rw.types;

public class SDLoco
{
	private String                     locoName;
	private String                     serviceName;
	private String                     author;
	private String                     descFilepath;
	private String                     startLocn;
	private String                     locoClass;
	private double                     longitude;
	private double                     latitude;
	private float                      height;
	private float                      hoursLogged;
	private BlueprintLibrary.AbsoluteBlueprintID locoBlueprintID;
}
