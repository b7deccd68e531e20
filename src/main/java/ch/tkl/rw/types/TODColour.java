/*
 * Sky and lighting settings for one time of day: upper and lower sky colours with gradient height,
 * sun glare colour and amount, sun, cloud, moon, back fill, uplight and ambient colours, and fog
 * colour with start and end distances.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcColour;

public class TODColour {
    private TimeOfDay time;

    private HcColour upperSkyColour;

    private HcColour lowerSkyColour;

    private float skyGradientHeight;

    private HcColour sunGlareColour;

    private float sunGlareAmount;

    private HcColour sunLightColour;

    private HcColour cloudColour;

    private HcColour moonLightColour;

    private HcColour backFillColour;

    private HcColour uplightColour;

    private HcColour ambientColour;

    private HcColour fogColour;

    private float fogStart;

    private float fogEnd;
}
