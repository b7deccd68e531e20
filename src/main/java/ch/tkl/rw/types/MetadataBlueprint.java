/*
 * Blueprint holding a list of metadata entries, which starts empty; each entry carries a name,
 * browse filtering and a thumbnail texture region.
 */
package ch.tkl.rw.types;

import ch.tkl.rw.types.localisation.UserLocalisedString;

import java.util.ArrayList;
import java.util.List;

public class MetadataBlueprint implements Blueprint {
	private List<MetaDataEntry> metaData = new ArrayList<>();


	/**
	 * Fields are protected so that the route and blueprint-group subclasses inherit them, and the
	 * metaData list can hold either subclass.
	 */
	public static class MetaDataEntry {
		protected String name;
		protected BrowseFiltering browseFiltering;
		protected MetaDataThumbnailTexture thumbnailTexture;
	}

	public static class MetaDataThumbnailTexture {
		private String thumbnailTextureID;
		private int coordsLeft;
		private int coordsTop;
		private int coordsWidth;
		private int coordsHeight;
	}

	public static class RouteMetaDataEntry extends MetaDataEntry {
		private String routeGUID;
	}


	public static class BlueprintGroupMetaDataEntry extends MetaDataEntry {
		private UserLocalisedString groupDisplayName;
		/**
		 * This list also starts empty rather than null.
		 */
		private List<BlueprintLibrary.AbsoluteBlueprintID> blueprintID = new ArrayList<>();
	}
}
