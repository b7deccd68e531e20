/*
 * Entity blueprint for a level crossing, bundling browse information with position, scenery
 * render, crossing, container and script component blueprints.
 */
package ch.tkl.rw.types;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * The network interface it implements shares this simple name, so it is named in full; the
 * annotation silences the matching SpotBugs warning.
 */
@SuppressFBWarnings("NM_SAME_SIMPLE_NAME_AS_INTERFACE")
public class LevelCrossingBlueprint extends EntityBlueprint implements ch.tkl.rw.types.network.LevelCrossingBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint posOriComponentBP;
    private EditorSceneryRenderBlueprint sceneryComponentBP;
    private LevelCrossingComponentBlueprint levelCrossingComponentBP;
    private EntityContainerBlueprint containerComponentBP;
    private ScriptComponentBlueprint scriptComponentBP;
}
