/*
 * Describes one compressor, held in BrakeBaseAirSystemBlueprint's compressor list; type stays null
 * until set.
 */
package ch.tkl.rw.types.enginesimulation;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
@SuppressWarnings({"unused", "UnusedReturnValue"})
public class CompressorBlueprint {

	public enum CompressorType {
		eMechanical, eElectric;
	}

	private CompressorType type;
	private float powerRating;
}
