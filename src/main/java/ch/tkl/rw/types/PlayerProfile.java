/*
 * Stores a player's saved settings as plain fields: editor options, controller mappings in three
 * lists, gameplay, detail, display and sound levels, recent scenario and quick drive choices, and
 * editor panel states. Four nested classes hold the list entries. Nothing here reads or writes the
 * fields, and most settings are ints, so an unset one defaults to 0.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class PlayerProfile {
    // PlayerProfile splitted objects ===============================================================
    public static class BlueprintSetHiddenPair {
        /**
         * Pairs a route GUID with a blueprint set ID.
         */
        private GUID routeID;
        private BlueprintLibrary.BlueprintSetID blueprintSetID;
    }

    /**
     * Entry type for networkPropertyValue.
     */
    public static class IndexStringPair {
        private int index;
        private String string;
    }

    /**
     * Entry type for optionsTerrainHeightValue: an int index with a float value.
     */
    public static class IndexValuePair {
        private int index;
        private float value;
    }

    /**
     * One control binding: a numeric id, a name and command text.
     */
    public static class ControllerMapping {
        private int controlId;
        private String controlName;
        private String controlCommand;
    }


    // PlayerProfile ================================================================================

    private int versionNo;
    private int playerData;
    private int optionsTrackRule;
    private int optionsParallelAmount;
    private boolean optionsEasement;
    private boolean optionsFollowNetwork;
    private boolean optionsSuperElevation;
    private boolean optionsSnapToTerrain;
    private boolean optionsSnapToTrack;
    private boolean optionsManualJunctions;
    private float optionsGradient;
    private int displayFlags;
    private boolean manualCouplingOveride;
    private boolean ignoreCouplingTypes;
    private boolean RAllowForcingOfConvergingJunctions;
    private int explicitTrackDirectionSelection;
    private int tutorialsSeen;
    private boolean driveMenuSeen;
    private boolean clickedEngineDriver;
    private boolean TSALandingPageSeen;

    /**
     * Each list starts empty, not null.
     */
    private List<IndexValuePair> optionsTerrainHeightValue = new ArrayList<>();

    private List<IndexStringPair> networkPropertyValue = new ArrayList<>();
    private List<BlueprintSetHiddenPair> blueprintSetHidden = new ArrayList<>();

    /**
     * Holds raw Object entries, so callers must cast them.
     */
    private List<Object> quickBlueprintSet = new ArrayList<>();

    /**
     * All three mapping lists share ControllerMapping; this class does not decide which list
     * applies.
     */
    private List<ControllerMapping> controllerMapping = new ArrayList<>();
    private List<ControllerMapping> controllerMappingSteam = new ArrayList<>();
    private List<ControllerMapping> controllerMappingSimple = new ArrayList<>();

    /**
     * Gameplay and detail options are ints, not booleans, so each defaults to 0.
     */
    private int gameplayControlMethod;
    private int gameplayScored;
    private int gameplayNavigationBoards;
    private int gameplayUserHints;
    private int gameplayCouplingOverride;
    private int gameplayAutoFireman;
    private int gameplayScenarioAlert;
    private int gameplayFreeRoamAI;
    private int gameplayAutoCoupling;
    private int gameplayScenarioMarker;
    private int gameplayTrainJumpAlert;
    private int gameplayPassengerCharacters;
    private int gameplayLanguageDialogDismissed;
    private int gameplayExceedPermissibleBrakes;
    private int gameplayExitOnSPAD;
    private int gameplayShowWarningIcons;
    private int gameplayHUDState;
    private int gameplayHUDOpacity;
    private int gameplayPauseMessages;
    private int graphicsBrightness;
    private int detailHighDetailShadows;
    private int detailParticles;
    private int detailPassengerCharacters;
    private int detailLowDetailShadows;
    private int detailViewDistance;
    private int detailWater;
    private int detailProceduralFlora;
    private int detailObjectLOD;
    private int detailShadowQuality;
    private int detailTerrainTexture;
    private int detailObjectTexture;
    private int detailShaders;
    private int detailPostProcessingHH;
    private int detailPostProcessingBL;
    private int detailPostProcessingDOF;
    private int detailHeadLightFlares;
    private int legacyShader;
    private int masterDetail;
    /**
     * Screen width and height are separate ints, both 0 until set.
     */
    private int screenResX;
    private int screenResY;
    private int fullScreen;
    private int antialiasing;
    private int textureFiltering;
    private int screenLayout;
    private int TSXEnabled;
    private int dynamicCloudsEnabled;
    private int soundMasterVolume;
    private int soundAmbientVolume;
    private int soundEAX;
    private int softwareMixing;
    private int backgroundMusic;
    /**
     * Unlike the int settings around them, these controller flags are booleans.
     */
    private boolean controllerInvertY;
    private int controllerSensitivity;
    private boolean controllerVibration;
    private int controllerType;
    private int lastQuickDriveValue;
    private int scenarioFilter;
    /**
     * GUID fields have no initialiser and stay null until assigned.
     */
    private GUID lastStandardScenario;
    private GUID lastCareerScenario;
    private GUID lastFreeRoamScenario;
    private GUID lastTutorialScenario;
    private boolean listStandardByRoute;
    private boolean listCareerByRoute;
    private boolean listFreeRoamByRoute;
    private boolean listTutorialByRoute;
    private boolean sendAnonymousData;
    private GUID lastQuickDriveConsistBP;

    /**
     * This flag and GUID sit together, apart from the separate lastQuickDriveConsistBP GUID.
     */
    private boolean lastQuickDriveIsTemplateConsist;
    private GUID lastQuickDriveTemplateConsistGUID;

    private GUID lastQuickDriveRoute;
    private String lastQuickDriveStartName;
    private String lastQuickDriveDestName;
    private int lastQuickDriveRandomSeed;
    private String googleMapsAPIKey;
    private int googleMapsResolution;
    private int googleMapsMapType;
    private int googleMapsZoomLevel;
    private int googleMapsNumTilesToDisplay;
    private boolean autoRotate;
    /**
     * autoScale and autoOffset each pair a flag with a float value that defaults to 0.0.
     */
    private boolean autoScale;
    private float autoScaleValue;
    private boolean autoOffset;
    private float autoOffsetValue;
    /**
     * One pinned flag for each of the five flyouts, all false by default.
     */
    private boolean flyoutBrowserPinned;
    private boolean flyoutCompassPinned;
    private boolean flyoutOptionsPinned;
    private boolean flyoutPropertiesPinned;
    private boolean flyoutToolsPinned;
    private boolean useLegacyGizmo;
    private boolean showVideo;
    /**
     * A blueprint ID with no initialiser, so null when unset.
     */
    private BlueprintLibrary.AbsoluteBlueprintID UISkinBP;
}
