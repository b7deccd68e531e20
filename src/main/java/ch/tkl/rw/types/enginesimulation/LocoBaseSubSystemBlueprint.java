/*
 * Abstract locomotive settings shared by the diesel-or-electric and steam subsystems: power,
 * force, speed, start and stop times, rail flags and brake assemblies.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Getter
@Setter
@SuppressWarnings("unused")
public abstract class LocoBaseSubSystemBlueprint extends SubSystemBlueprint {

    /**
     * Accepts any LocoOnlyBrakeSystemBlueprint, so air, vacuum and steam entries can share one
     * list.
     */
    protected List<LocoOnlyBrakeSystemBlueprint> locoBrakeAssembly = new ArrayList<>();
	protected List<TrainBrakeSystemBlueprint> trainBrakeAssembly = new ArrayList<>();
	protected float maxPower;
	protected float maxForce;
	protected Boolean has3rdRailPowerSupply;
	protected Boolean requires4thRail;
	protected float maxSpeed;
	protected float startupTime;
	protected float shutdownTime;
}
