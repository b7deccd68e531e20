/*
 * Groups browse information, an engine simulation subcomponent and a script component for a
 * simulation subsystem entity.
 */
package ch.tkl.rw.types;

public class EngineSimSubSystemBlueprint extends EntityBlueprint {

    private BrowseableBlueprint.BrowseInformation browseInformation;
    private EngineSimSubComponentBlueprint engineSimSubComponent;
    private ScriptComponentBlueprint scriptComponent;
}
