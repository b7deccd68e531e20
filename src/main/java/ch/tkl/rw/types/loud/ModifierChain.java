/*
 * Named, ordered list of Modifier subclasses, starting empty.
 */
package ch.tkl.rw.types.loud;

import java.util.ArrayList;
import java.util.List;

public class ModifierChain {
    private String name;
    private List<Modifier> modifier = new ArrayList<>();
}
