/*
 * Groups browse information, an engine simulation component and a script component for an engine
 * simulation entity.
 */
package ch.tkl.rw.types;

public class EngineSimBlueprint extends EntityBlueprint {

    private BrowseableBlueprint.BrowseInformation browseInformation;
    private EngineSimComponentBlueprint engineSimComponent;
    private ScriptComponentBlueprint scriptComponent;
}
