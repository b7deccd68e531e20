/*
 * Entity blueprint for a decal, grouping browse information, decal component and
 * position/orientation blueprints.
 */
package ch.tkl.rw.types;

public class DecalBlueprint extends EntityBlueprint {
  
  private BrowseableBlueprint.BrowseInformation browseInformation;
  private DecalComponentBlueprint decalComponent;
  private PosOriBlueprint posOriComponent;

}
