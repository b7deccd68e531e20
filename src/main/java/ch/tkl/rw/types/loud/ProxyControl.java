/*
 * Top-level sound setup: a revision marker, an activation distance, and lists of sounds, curves,
 * modifier chains and instance groups, all starting empty and protected so CodedProxyControl
 * inherits them.
 */
package ch.tkl.rw.types.loud;

import java.util.ArrayList;
import java.util.List;

public class ProxyControl {
    public static enum ProxyControlRevision {
        eLegacyCompatibility,
        eVersion2
    }
    protected ProxyControlRevision proxyControlRevision;
    protected float activationDistance;
    protected List<Sound> sound = new ArrayList<>();
    protected List<Curve> curve = new ArrayList<>();
    protected List<ModifierChain> modifierChain = new ArrayList<>();
    protected List<InstanceGroup> instanceGroup = new ArrayList<>();
}
