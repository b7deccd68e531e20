/*
 * One coupling connection: geometry names, pivot type, minimum, maximum and target distances,
 * spring and damping values, a force limit and a manual flag.
 */
package ch.tkl.rw.types;

public class CouplingConnectionBlueprint {
    private String type;
    private String coupledGeometry;
    private String receivingGeometry;
    private PivotType pivotType;
    /**
     * Nothing here requires minDistance <= targetDistance <= maxDistance.
     */
    private float minDistance;
    private float maxDistance;
    private float targetDistance;
    private float springCoefficient;
    private float damping;
    private float maxForce;
    private boolean manualCoupling;
}
