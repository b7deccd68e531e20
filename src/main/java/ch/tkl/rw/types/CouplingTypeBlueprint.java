/*
 * Blueprint for a coupling type: names for the type, animation, geometries and bogey, strength and
 * damping values, asymmetry and manual flags, and a list of connections that starts empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class CouplingTypeBlueprint implements Blueprint {
    private String type;
    private String anim;
    private String uncoupledGeometry;
    private String coupledGeometry;
    private boolean asymmetricCoupling;
    private String bogey;
    private float strength;
    private float damping;
    private boolean manualCoupling;
    private List<CouplingConnectionBlueprint> couplingConnection = new ArrayList<>();
}
