/*
 * Sky blueprint: season, sun and moon timing, starting time and time scaler, sky dome and body
 * textures with sizes, and eight colour sets.
 */
package ch.tkl.rw.types;

public class SkyInfoBP implements Blueprint {
    private Season season;
    private SkyTimeInfo skyTimeInfo;
    private TimeOfDay startingTime;
    private int timeScaler;

    private String skyDomeMesh;

    private String skyDomeTex;

    private String sunTexture;

    private String moonTexture;

    private int numberOfMoonPhases;

    private float sunRadius;

    private float moonRadius;

    private float sunScaleVal;

    private float moonScaleVal;

    /**
     * One TODColour per time of day, in the same order as the first eight TIME_OF_DAY constants.
     */
    private TODColour breakOfDawnTOD;

    private TODColour dawnTOD;

    private TODColour morningTOD;

    private TODColour noonTOD;

    private TODColour earlyEveningTOD;

    private TODColour duskTOD;

    private TODColour nightTOD;

    private TODColour midnightTOD;
 }
