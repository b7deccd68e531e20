/*
 * Sound entity blueprint: browse information, sound, position and editor render components, plus
 * editor render data.
 */
package ch.tkl.rw.types;

public class SoundBlueprint extends EntityBlueprint {

    private BrowseableBlueprint.BrowseInformation browseInformation;

    private SoundComponentBlueprint soundComponent;


    private PosOriBlueprint posOriComponent;


    private EditorSceneryRenderBlueprint editorRenderComponent;


    private EditorRenderData editorRenderData;

    /**
     * Inner and outer geometry IDs, each paired with a visual sound radius.
     */
    public static class EditorRenderData {

        private String innerGeometryID;

        private float innerVisualSoundRadius;

        private String outerGeometryID;

        private float outerVisualSoundRadius;
    }
}
