/*
 * Describes an entity's child entities, where each Child names a blueprint by absolute ID with a
 * transform matrix and parent node name, plus an editor terrain-tracking flag.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.hc.HcRMatrix4x4;

import java.util.ArrayList;
import java.util.List;

public class EntityContainerBlueprint {

    private boolean trackTerrainInEditor;
    private List<Child> children = new ArrayList<>();

    public static class Child {

        private String childName;
        private BlueprintLibrary.AbsoluteBlueprintID blueprintID;
        private HcRMatrix4x4 matrix;
        private String parentNodeName;
    }
}
