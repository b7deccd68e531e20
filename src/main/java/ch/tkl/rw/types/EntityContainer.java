/*
 * Holds the static children's transforms as a list of float arrays, starting empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class EntityContainer implements Component {

    private List<float[]> staticChildrenMatrix = new ArrayList<>();

}
