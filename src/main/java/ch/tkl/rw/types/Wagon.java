/*
 * Wagon component: pantograph info, direction flag and last control value, a flipped flag, a
 * unique number and GUID, a track follower list initialised empty, total mass, scalar speed, a
 * four-component velocity and a tunnel flag.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRVector4;
import ch.tkl.rw.types.network.TrackFollower;

import java.util.ArrayList;
import java.util.List;

public class Wagon implements Component {
	
	private String pantographInfo;
	private boolean pantographIsDirectional;
	private float lastPantographControlValue;
	private boolean flipped;
	private String uniqueNumber;
	private String GUID;
	private List<TrackFollower> followers = new ArrayList<>();
	private float totalMass;
	private float speed;
	private HcRVector4 velocity;
	private boolean inTunnel;

}
