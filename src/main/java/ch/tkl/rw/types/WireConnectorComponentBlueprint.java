/*
 * Holds forward and backward lists of node descriptors, and each list starts empty. Each
 * descriptor gives a loft blueprint ID, a node name and a child name.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class WireConnectorComponentBlueprint {

    private List<NodeDescriptor> nodeFwd = new ArrayList<>();
    private List<NodeDescriptor> nodeBwd = new ArrayList<>();

    public static class NodeDescriptor {

        private BlueprintLibrary.AbsoluteBlueprintID loftBlueprintID;
        private String nodeName;
        private String childName;
    }

}
