/*
 * Describes a gantry's wire attachment nodes, each NodeDescriptor giving an anchor type, a child
 * name, a node name and a loft blueprint ID, plus a pushOff flag.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class GantryComponentBlueprint {

    public static enum NodeType {

        /**
         * Each of the catenary, contact and return wires has a through-point variant and a
         * stop-point variant.
         */
        CatenaryWireThroughPoint, CatenaryWireStopPoint, ContactWireThroughPoint, ContactWireStopPoint, ReturnWireThroughPoint, ReturnWireStopPoint
    };

    public static class NodeDescriptor {

        private NodeType anchorType;
        private String childName;
        private String nodeName;
        private BlueprintLibrary.AbsoluteBlueprintID loftBlueprintID;
    };
    private Boolean pushOff;
    private List<NodeDescriptor> node = new ArrayList<>();

}
