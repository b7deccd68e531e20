/*
 * Ordered list of SaveState entries, such as the junction patterns' Save classes.
 */
package ch.tkl.rw.types.network;

import java.util.ArrayList;
import java.util.List;

public class JunctionSave {
    private List<SaveState> node = new ArrayList<>();
}
