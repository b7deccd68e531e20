package ch.tkl.rw.types;

/**
 * A piece of scenery that can be augmented by ScriptStates. Can be used for a
 * wide vareity of purposes from triggers to lighting animation.
 */
public class ScriptableSceneryBlueprint extends EntityBlueprint {

    /**
     * The render component here carries its own scriptComponent field, which is separate from the
     * scriptComponent on this class. The two can hold different values.
     */
    private BrowseableBlueprint.BrowseInformation browseInformation;


    /**
     * This component handles the rendering of the Entity. It renders static
     * geometry with texture mapping.
     */
    private SceneryRenderBlueprint renderComponent;

    /**
     * This component handles the placement of the Entity. It controls the
     * Entity's... uhh... position and orientation.
     */
    private PosOriBlueprint posOriComponent;

    /**
     * This component handles the storage of Script data.
     */
    private ScriptComponentBlueprint scriptComponent;
}
