/*
 * Adds a list of exhauster blueprints to the inherited air-system settings; the list starts empty,
 * not null.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

import java.util.ArrayList;
import java.util.List;

@Setter
@Getter
public class BrakeAirSystemBlueprint extends BrakeBaseAirSystemBlueprint {
	
	private List<ExhausterBlueprint> exhauster = new ArrayList<>();

}
