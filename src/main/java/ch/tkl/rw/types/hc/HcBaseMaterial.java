package ch.tkl.rw.types.hc;

public class HcBaseMaterial {

	/**
	 * Constant order fixes each ordinal, and moving one constant shifts every ordinal after it.
	 */
	public enum AlphaMode {
	
		ALPHA_MODE_NONE, // No alpha blending
		ALPHA_MODE_ADD, // Add as a source alpha blend
		ALPHA_MODE_BLEND, // Blend using source alpha
		ALPHA_MODE_ADD_FIRST, // Add as a source alpha blend in the first (non-main) pass
		ALPHA_MODE_BLEND_FIRST, // Blend using source alpha in the first (non-main) pass
		ALPHA_MODE_ADD_NO_ALPHA, // Add but don't multiply source alpha
		ALPHA_MODE_MOD2X, // Multiply with destination and double result
		ALPHA_MODE_BLEND_MOD2X, // Blend using source alpha with multiply2x
		ALPHA_MODE_ADD_MOD2X, // Add with multiply2x
		ALPHA_MODE_ADD_NO_ALPHA_MOD2X, // Add no alpha with multiply2x
		ALPHA_MODE_ADD_NO_TEXTURE_ALPHA_MOD2X, // Add using texture alpha only, with multiply2x (blend using material alpha)
		ALPHA_MODE_SUBTRACT, // Subtract material alpha only
		ALPHA_MODE_MIN, // Use whichever of src and dst alpha is smaller
		
		/**
		 * This is a count, not a mode: its ordinal is 13, the number of real modes, so keep it
		 * last.
		 */
		NUM_ALPHA_MODES;		
	}
}
