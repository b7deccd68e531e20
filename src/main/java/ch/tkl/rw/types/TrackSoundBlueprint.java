/*
 * Track sound blueprint naming the audio controls for rumble, tingle, junction and derailment,
 * with a reverb effect ID, joint and junction clatter distances, a tunnel flag, browse information
 * and a colour.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class TrackSoundBlueprint implements Blueprint {
	
	private String rumbleAudioControlName;
	private String tingleAudioControlName;
	private String junctionAudioControlName;
	private String derailmentAudioControlName;
	private BlueprintLibrary.AbsoluteBlueprintID reverbEffect;
	private float distancebetweenJoints;
	private float junctionClatterDistance;
	private boolean isTunnel;
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private HcColour colour;

}
