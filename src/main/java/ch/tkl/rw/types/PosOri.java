/*
 * Holds an entity's placement as a component, as a matrix and a scale array, with a getter for the
 * matrix only.
 */
package ch.tkl.rw.types;

public class PosOri implements Component {
	private FarMatrix RFarMatrix;
	private float[] scale;
	
	public FarMatrix getRFarMatrix() {
		return RFarMatrix;
	}
}
