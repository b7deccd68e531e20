/*
 * Builds a signal from a signal property found on a track ribbon and sizes its link table from the
 * signal blueprint. Callers then fill the links through addNode and validate them with check. A
 * signal with no owned entity, or whose blueprint can't be loaded, gets zero links, so addNode
 * ignores its links and check reports nothing.
 */
package ch.tkl.rw.trackinfrastructure;

import ch.tkl.rw.display.TrackPosition;
import ch.tkl.rw.marker.InfoMarker;
import ch.tkl.rw.marker.InfoMarkers;
import ch.tkl.rw.marker.InfoType;
import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.types.BaseSignalBlueprint;
import ch.tkl.rw.types.BlueprintLibrary;
import ch.tkl.rw.types.FarVector2;
import ch.tkl.rw.types.OwnedEntity;
import ch.tkl.rw.types.PosOri;
import ch.tkl.rw.types.hc.HcRVector4;
import ch.tkl.rw.types.network.SignalProperty;
import ch.tkl.rw.types.network.TrackRibbon;
import ch.tkl.utils.Utils;

import java.awt.geom.Point2D;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Optional;

import org.slf4j.Logger;

public class Signal {

	private static final Logger logger = Utils.makeLogger();

	private OwnedEntity ownedEntity;

	private float height;

	private int numLinks;

	private Link[] links;

	/**
	 * Assigned before the blueprint lookup, so it is kept even when the lookup fails and check can
	 * still name it.
	 */
	private BlueprintLibrary.AbsoluteBlueprintID bpId = null;

	public Signal(BlueprintCache bpc, InfoMarkers im, SignalProperty sp, TrackRibbon ribbon) {

		ownedEntity = sp.getEntity();
		if (ownedEntity == null) {
			String msg = "Dangling Signal-link without owned entity @ ribbon " + ribbon.getRibbonId().getDevString()
					+ ", offset " + sp.getOffset() + ", link #" + sp.getIndex();
			logger.warn(msg);
			im.addInfoMarker(
					new InfoMarker(InfoType.SignalNoOwnedEntity, msg, new TrackPosition(ribbon, sp.getOffset())));

			// With zero links, addNode ignores every link and check skips all tests.
			numLinks = 0;
			links = new Link[numLinks];
			return;
		}

		extractHeight();

		Optional<BaseSignalBlueprint> spb = Optional.empty();
		try {
			bpId = ownedEntity.getBlueprintID();
			spb = bpc.getBlueprint(bpId, BaseSignalBlueprint.class);
		} catch (ClassCastException e) {
			logger.warn("Could not load signal blueprint " + ownedEntity.getBlueprintID(), e);
		} catch (NoSuchElementException e) {
			// Silent; blueprint not found
		}
		if (!spb.isPresent()) {
			numLinks = 0;
		} else {
			// At least one slot is reserved even if the blueprint reports fewer, e.g. a count of 0
			// still gives one link.
			numLinks = Math.max(1, spb.get().getSignal().getNumberOfTrackLinks());
		}
		links = new Link[numLinks];
	}

	private void extractHeight() {

		// If the entity has no PosOri component, the height stays at its default of 0.
		List<PosOri> positions = ownedEntity.getComponents(PosOri.class);

		for (PosOri p : positions) {
			// The last PosOri component determines the height
			this.height = p.getRFarMatrix().getHeight();
		}
	}

	public void addNode(TrackRibbon ribbon, SignalProperty sp) {
		int index = sp.getIndex();
		if (numLinks == 0) {
			logger.info("Ignoring links on unknown signal");
		} else if (index >= numLinks) {
			logger.warn("Signal " + ownedEntity.getEntityID().getDevString() + ": Link with invalid index " + index
					+ " >= " + numLinks);
		} else {
			// A later link with the same index replaces the earlier one.
			links[index] = new Link(ribbon, sp);
		}
	}

	public void check(InfoMarkers im) {
		for (int i = 0; i < numLinks; i++) {
			Link l = links[i];
			// Each unfilled slot in 0..numLinks-1 gets its own marker.
			if (l == null) {
				im.addInfoMarker(new InfoMarker(InfoType.SignalMissingLink,
						"Signal " + ownedEntity.getEntityID().getDevString() + ", blueprint=" + bpId + ", Link=" + i
								+ " of 0.." + (numLinks - 1) + " is not defined",
						getPos()));
			}
		}
		if(numLinks > 0) {
			// Without link 0 the height test is skipped; the gap was already reported above.
			if(links[0] == null)
				return;
			
			double h0 = links[0].getHeight();
			// Flags a signal more than 15 above or 10 below link 0, e.g. height 20 against 3 gives
			// 17 and a marker, and 0 against 12 gives -12 and a marker.
			if (height - h0 > 15 || height - h0 < -10)
				im.addInfoMarker(new InfoMarker(InfoType.SignalSuspiciousHeight,
						"Signal " + ownedEntity.getEntityID().getDevString() + ", blueprint=" + bpId + ", h=" + height + ", link 0 height=" + h0,
						getPos()));
		}
	}

	/**
	 * Position of the signal in the x/z plane.
	 */
	public Point2D.Double getPos() {

		// Uses the first PosOri component and throws if there is none, unlike extractHeight, which
		// keeps the last.
		List<PosOri> components = ownedEntity.getComponents(PosOri.class);
		FarVector2 rFarPosition = components.get(0).getRFarMatrix().getRFarPosition();

		return new Point2D.Double(rFarPosition.getX().composite(), rFarPosition.getZ().composite());
	}

	public Point2D.Double getDir() {
		List<PosOri> components = ownedEntity.getComponents(PosOri.class);
		HcRVector4 rzAxis = components.get(0).getRFarMatrix().getRZAxis();
		// Takes the x and z entries of the Z axis as the facing direction, in the same plane as
		// getPos.
		return new Point2D.Double(rzAxis.get(0), rzAxis.get(2));
	}

	public OwnedEntity getOwnedEntity() {
		return ownedEntity;
	}
}
