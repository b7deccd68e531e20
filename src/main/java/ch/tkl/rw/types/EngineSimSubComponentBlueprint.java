/*
 * Holds a subcomponent's identifier together with its identified CSV references and script value
 * initialisers, both lists starting empty rather than null.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class EngineSimSubComponentBlueprint {

    private List<IdentifiedCSVContainer> CSVReference = new ArrayList<>();
    private List<ScriptValueInitialiser> scriptValueInitialiser = new ArrayList<>();
    private String identifier;
}
