/*
 * Spawn point entity blueprint: browse information, position, editor render and spawn point
 * components.
 */
package ch.tkl.rw.types;

public class SpawnPointBlueprint  extends EntityBlueprint {
    private BrowseableBlueprint.BrowseInformation browseInformation;

    private PosOriBlueprint posOri;

    private EditorSceneryRenderBlueprint render;

    private SpawnPointComponentBlueprint spawnPoint;


}
