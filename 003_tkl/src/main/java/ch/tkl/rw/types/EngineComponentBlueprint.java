package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRMatrix4x4;
import ch.tkl.rw.types.localisation.UserLocalisedString;

public class EngineComponentBlueprint extends RailVehicleComponentBlueprint {
    private Boolean showOnTrackProfile;
    private Boolean validStandaloneLoco;
    private HcRMatrix4x4 fwdProjectedHeadlight;
    private HcRMatrix4x4 revProjectedHeadlight;
    /**
     * Typed as the nested Engine.EngineType, not the top-level EngineType; the two share constant
     * names but are not interchangeable.
     */
    private Engine.EngineType engineType;
    private String engineName;
    private UserLocalisedString localisedEngineName;     
    private HcRMatrix4x4 driverPosition;
    private Boolean driverPresent;
    private BlueprintLibrary.AbsoluteBlueprintID headOutCameraBlueprint;
    private Boolean scriptDrivenParticles;
    private float maxPermissibleSpeed;
    private Boolean showDerailment;
}
