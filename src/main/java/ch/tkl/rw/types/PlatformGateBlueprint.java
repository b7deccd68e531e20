/*
 * Entity blueprint for a platform gate, with browse information and position, scenery, gate and
 * container component blueprints.
 */
package ch.tkl.rw.types;

import edu.umd.cs.findbugs.annotations.SuppressFBWarnings;

/**
 * The annotation silences SpotBugs because the network interface this class implements shares its
 * simple name.
 */
@SuppressFBWarnings("NM_SAME_SIMPLE_NAME_AS_INTERFACE")
public class PlatformGateBlueprint extends EntityBlueprint implements ch.tkl.rw.types.network.PlatformGateBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;
    private PosOriBlueprint posOriComponentBP;
    private EditorSceneryRenderBlueprint sceneryComponentBP;
    private PlatformGateComponentBlueprint platformGateComponentBP;
    private EntityContainerBlueprint containerComponentBP;
}
