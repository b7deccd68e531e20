/*
 * Collection of terrain patches, whose list starts empty rather than null.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class SerializedTerrainPatches {

    private List<SerializedTerrainPatch> patch = new ArrayList<>();

}
