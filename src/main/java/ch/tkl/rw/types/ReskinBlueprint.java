/*
 * Describes a reskin as an entity blueprint: browse information, the ID of the asset it applies
 * to, and a list of texture entries, each of which pairs a texture name with a texture ID.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class ReskinBlueprint extends EntityBlueprint {
	
	public static class TextureEntry{
		private String textureName;
		private String textureID;
	}
	
	private BrowseableBlueprint.BrowseInformation browseInformation;
	private BlueprintLibrary.AbsoluteBlueprintID reskinAssetBpId;
	private List<TextureEntry> textureEntry = new ArrayList<>();
}
