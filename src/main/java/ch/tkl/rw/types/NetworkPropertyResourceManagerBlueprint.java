/*
 * Blueprint mapping track properties to texture names: direction markers, line types,
 * electrification, flat or tilted track and a speed indicator, plus two colours and a list of
 * per-speed textures.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

import java.util.ArrayList;
import java.util.List;

public class NetworkPropertyResourceManagerBlueprint implements Blueprint {
    private String unspecified;
    private String textureUp;
    private String textureDown;
    private String textureBoth;
    private String textureForwardArrow;
    private String textureBackwardArrow;
    private String textureDoubleArrow;
    private String textureCross;
    private String textureLineTypeMain;
    private String textureLineTypeYard;
    private String textureLineTypePassenger;
    private String textureLineTypeFreight;
    private String primarySpeedIndicator;
    private String textureUnelectrified;
    private String textureFourthRail;
    private String textureThirdRail;
    private String textureOverheadWires;
    private String textureFlat;
    private String textureTilty;
    /**
     * Two HcColour endpoints for unevenness, at zero and at one hundred percent.
     */
    private HcColour unevennessColourZeroPrecent;
    private HcColour unevennessColourHundredPrecent;
    /**
     * Starts empty; each entry pairs a textureID with an int speed, which is 0 when unset.
     */
    private List<TrackSpeedLimitTexture> trackSpeedLimitTexture = new ArrayList<TrackSpeedLimitTexture>();


    public static class TrackSpeedLimitTexture {
        private String textureID;
        private int speed;
    }
}
