/*
 * Wraps one transfer point on a track ribbon with display text and a flag for a covering track
 * marker, all worked out once in the constructor. initNames picks a display name from the entity's
 * transfer-point component or the entity name. It builds a type label from the blueprint ID,
 * refining it when the blueprint asset loads as a TransferPointBlueprint. searchTrackMarker then
 * scans the ribbon's track-marker properties for one whose range holds the offset.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.Localised;
import ch.tkl.rw.fs.RWFileStore;
import ch.tkl.rw.reader.ObjectLoader;
import ch.tkl.rw.types.Blueprint;
import ch.tkl.rw.types.BlueprintLibrary;
import ch.tkl.rw.types.BlueprintLoader;
import ch.tkl.rw.types.OwnedEntity;
import ch.tkl.rw.types.TransferPointBlueprint;
import ch.tkl.rw.types.localisation.UserLocalisedString;
import ch.tkl.rw.types.network.TrackMarkerProperty;
import ch.tkl.rw.types.network.TrackRibbon;
import ch.tkl.rw.types.network.TransferPointComponent;
import ch.tkl.rw.types.network.TransferPointProperty;
import ch.tkl.utils.Utils;

import java.nio.file.Path;
import java.util.Optional;

public class TransferPoint implements Marker {
	/**
	 * One file store is shared by every instance and is used only to find blueprint assets.
	 */
	private static RWFileStore fs = new RWFileStore();

	private OwnedEntity entity;
	private String displayName;
	private UserLocalisedString localisedName;
	private String type;
	private double offset;
	private TrackRibbon ribbon;

	
	/**
	 * Set to true by searchTrackMarker when any track-marker range holds the offset.
	 */
	private boolean hasMarker = false;

	public TransferPoint(TransferPointProperty property, TrackRibbon ribbon) {
		this.entity = property.getEntity();
		this.offset = property.getOffset();
		this.ribbon = ribbon;
		
		// Both steps read entity, offset and ribbon, so those fields must be assigned first.
		initNames();
		searchTrackMarker();
	}

	private void initNames() {
		// Without an entity the method returns before any type label is built, so type stays null.
		if (entity==null){
			this.displayName = "unnamed";
			this.localisedName = null;
			return; 
		}
		TransferPointComponent tpc = TrackMarker
				.selectFirst(entity.getComponents(),
						TransferPointComponent.class);
		
		// Name order: the component's display and localised names, then a non-empty entity name,
		// then "unnamed".
		if (tpc == null) {
			// fallback
			if (!Utils.emptyString(entity.getName())) {
				this.displayName = entity.getName();
				this.localisedName = null;
			} else {
				this.displayName = "unnamed";
				this.localisedName = null;
			}
		} else {
			this.displayName = tpc.getDisplayName();
			this.localisedName = tpc.getLocalisedDisplayName();
		}
		
		BlueprintLibrary.BlueprintSetID bsid;
		BlueprintLibrary.AbsoluteBlueprintID abid = entity.getBlueprintID();
		bsid = abid.getBlueprintSetID();
		String bpid = abid.getBlueprintID();
		
		// Provisional label, for example "Prov - Prod - bp", kept when no asset is found or it
		// cannot be loaded.
		type = bsid.getProvider() + " - " + bsid.getProduct() + " - " + bpid;
		Path asset = fs.findAsset(bsid.getProvider(), bsid.getProduct(), bpid);

		if (asset == null)
			return;
		
		Optional<BlueprintLoader> blueprintLoader = ObjectLoader.load(asset, BlueprintLoader.class);
		if (!blueprintLoader.isPresent())
			return;
		

		Blueprint b = blueprintLoader.get().getBlueprint();
		// A blueprint of another kind keeps the ID label, prefixed with its class's simple name.
		if (!(b instanceof TransferPointBlueprint)) {
			type = b.getClass().getSimpleName() + ": " + type;
			return;
		}

		TransferPointBlueprint tp = (TransferPointBlueprint) b;
		type = tp.getBrowseInformation().getDisplayName().getEnglish();
		// The English browse name wins, then the blueprint name, then the ID label again.
		if (Utils.emptyString(type)) type = tp.getName();
		
		if (Utils.emptyString(type))
			type = bsid.getProvider() + " - " + bsid.getProduct() + " - "
					+ bpid;
	}

	private void searchTrackMarker() {
		for (TrackMarkerProperty p : 
			TrackMarker.filter(ribbon.getProperties().getProperties(), TrackMarkerProperty.class)){
			// Bounds are inclusive: a range from 10 to 20 counts offsets 10 and 20.
			if ( p.getStart()<=offset && offset <= p.getEnd()){
				this.hasMarker = true;
			}
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public String getLocalisedName() {
		// Falls back to the plain display name when no localised text is extracted.
		String n = Localised.extractName(localisedName);
		if (n != null) {
			return n;
		} else {
			return displayName;
		}
	}

	public String getType() {
		return type;
	}

	public double getOffset() {
		return offset;
	}

	public TrackRibbon getRibbon() {
		return ribbon;
	}
	
	public boolean hasMarker(){
		return hasMarker;
	}
}
