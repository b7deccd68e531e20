/*
 * Transfer point settings: cargo type, transfer rate and direction, a trigger box, a freight node
 * matrix, a container blueprint ID, a list of further blueprint IDs initialised empty, and an AI
 * loading wait in seconds.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcR3dBox;
import ch.tkl.rw.types.hc.HcRMatrix4x4;

import java.util.ArrayList;
import java.util.List;

public class TransferPointComponentBlueprint {
	
	private CargoType cargoType;
	private float transferRate;
	private TranferDirection transferDirection;
	private HcR3dBox triggerBox;
	private HcRMatrix4x4 freightNodeMatrix;
	private BlueprintLibrary.AbsoluteBlueprintID containerBlueprintID;
	private List<BlueprintLibrary.AbsoluteBlueprintID> blueprintID = new ArrayList<>();
	private int secondsAIToWaitForLoading;

}
