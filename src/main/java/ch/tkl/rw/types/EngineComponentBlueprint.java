/*
 * Adds engine data to the rail vehicle blueprint: headlight and driver transforms, engine type and
 * names, a camera blueprint, a speed limit and an animation set.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRMatrix4x4;
import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

/**
 * Blueprint of a complete engine
 */
public class EngineComponentBlueprint extends RailVehicleComponentBlueprint {


    
    /**
     * These boxed Booleans are null when unset, unlike primitive flags, which default to false.
     */
    private Boolean showOnTrackProfile;
    private Boolean validStandaloneLoco;
    private HcRMatrix4x4 fwdProjectedHeadlight;
    private HcRMatrix4x4 revProjectedHeadlight;
    private Engine.EngineType engineType;
    private String engineName;
    private UserLocalisedString localisedEngineName;
    private HcRMatrix4x4 driverPosition;
    private Boolean driverPresent;
    private BlueprintLibrary.AbsoluteBlueprintID headOutCameraBlueprint;
    private Boolean scriptDrivenParticles;
    private float maxPermissibleSpeed;
    private Boolean showDerailment;
    /**
     * Starts empty and holds AnimObjectRenderBlueprint.Animation entries.
     */
    private List<AnimObjectRenderBlueprint.Animation> animSet = new ArrayList<>();
    private HcRMatrix4x4 position;

}
