/*
 * Per-route entry holding a GUID, name, modification time, hours logged and a required-DLC list
 * that starts empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class SDRoute
{
	private GUID         routeID;
	private String       routeName;
	private long         routePropertiesModifiedTime;
	private float        hoursLogged;
	private List<Object> requiredDLC = new ArrayList<>();
}
