/*
 * Named blueprint holding a list of consist entries that starts empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class ConsistFragmentBlueprint implements Blueprint {
    private String name;
    private List<ConsistEntry> consistEntry = new ArrayList<>();
}
