/*
 * Adds up track length per line type over the ribbons of the first track network in a record set,
 * writing into the TrackLengths given at construction. For each ribbon, explicit line-type ranges
 * and the default line type of each track rule's blueprint are both handed to a Segments spanning
 * the ribbon's length. The resulting segments are then booked by type, and the whole ribbon length
 * is added to the total. print reads the figures back from the same TrackLengths.
 */
package ch.tkl.rw.tracks;

import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.routes.BlueprintNotFound;
import ch.tkl.rw.routes.InvalidBlueprint;
import ch.tkl.rw.types.BlueprintLibrary;
import ch.tkl.rw.types.RecordSet;
import ch.tkl.rw.types.TrackRulesBlueprint;
import ch.tkl.rw.types.network.Property;
import ch.tkl.rw.types.network.RibbonContainerUnstreamed;
import ch.tkl.rw.types.network.TrackNetwork;
import ch.tkl.rw.types.network.TrackNetworkLineType;
import ch.tkl.rw.types.network.TrackNetworkTrackRule;
import ch.tkl.rw.types.network.TrackRibbon;
import ch.tkl.utils.Utils;

import java.util.List;
import java.util.Optional;

import org.slf4j.Logger;

public class TrackLengthCollector {
	private static final Logger logger = Utils.makeLogger();

	/**
	 * Set by findBlueprint when a track rule has an empty provider; nothing resets it.
	 */
	private boolean foundEmptyTrackrule = false;

	private BlueprintCache bpc;
	private TrackLengths lineLengths;

	public TrackLengthCollector(BlueprintCache bpc, TrackLengths tl) {
		this.bpc = bpc;
		this.lineLengths = tl;
	}

	public void extractLengths(RecordSet rootNode) {
		List<TrackNetwork> networks = rootNode.getRecord();

		// Only the first network is read; an empty record list throws here.
		TrackNetwork network = networks.get(0);

		RibbonContainerUnstreamed ribbonContainer = network.getRibbonContainer();
		List<TrackRibbon> ribbons = ribbonContainer.getRibbon();
		for (TrackRibbon ribbon : ribbons) {
			String id = ribbon.getRibbonId().getDevString();

			List<Property> properties = ribbon.getProperties().getProperties();

			processProperties(ribbon, id, properties);
		}
	}

	private void processProperties(TrackRibbon ribbon, String id, List<Property> properties) {
		double ribbonLength = ribbon.getLength();
		Segments<TrackNetworkLineType.PropertyValue.LineType> segments = new Segments<>(ribbonLength,
				TrackNetworkLineType.PropertyValue.LineType.LineTypeCount);

		TrackNetworkTrackRule rule = null;

		for (Property p : properties) {
			if (p instanceof TrackNetworkLineType) {
				TrackNetworkLineType lts = (TrackNetworkLineType) p;
				TrackNetworkLineType.PropertyValue.LineType lt = lts.getProperty().getLineType();

				segments.addSegment(lts.getStart(), lts.getEnd(), lt);
			} else if (p instanceof TrackNetworkTrackRule) {
				rule = (TrackNetworkTrackRule) p;
				BlueprintLibrary.AbsoluteBlueprintID trackRule = rule.getTrackRule();

				Optional<TrackRulesBlueprint> bp = findBlueprint(trackRule);
				if (bp.isPresent()) {
					// A rule whose blueprint isn't found adds no default segment for its range.
					segments.addDefaultSegment(rule.getStart(), rule.getEnd(), bp.get().getDefaultLineType());

				}
			} // else: ignore
		}

		for (Segment<TrackNetworkLineType.PropertyValue.LineType> s : segments) {
			// Segments without a type are booked under the LineTypeCount key, e.g. an untyped
			// piece from 10 to 35 adds 25 there.
			if (s.getType() == null) {
				lineLengths.addLength(TrackNetworkLineType.PropertyValue.LineType.LineTypeCount,
						s.getEnd() - s.getStart());
			} else {
				lineLengths.addLength(s.getType(), s.getEnd() - s.getStart());
			}
		}
		// Added once per ribbon, however the segments split it.
		lineLengths.addTotalLength(ribbonLength);
	}

	private Optional<TrackRulesBlueprint> findBlueprint(BlueprintLibrary.AbsoluteBlueprintID trackRule) {
		// An empty provider counts as no track rule: no lookup is tried and only the flag records
		// it.
		if (trackRule.getBlueprintSetID().getProvider().equals("")) {
			foundEmptyTrackrule = true;
			return Optional.empty();
		}

		try {
			return bpc.getBlueprint(trackRule, TrackRulesBlueprint.class);
		} catch (InvalidBlueprint | BlueprintNotFound e) {
			logger.warn("Could not read blueprint " + trackRule, e);
			return Optional.empty();
		}

	}

	public boolean foundEmptyTrackrule() {
		return foundEmptyTrackrule;
	}

	public void print() {
		for (TrackNetworkLineType.PropertyValue.LineType lt : TrackNetworkLineType.PropertyValue.LineType.values()) {
			// LineTypeCount is not printed as a type; the Unknown and Total lines read fixed
			// offsets instead.
			if (lt == TrackNetworkLineType.PropertyValue.LineType.LineTypeCount)
				continue;
			// Each type's total is read at its ordinal position in TrackLengths.
			System.out.println(lt + "=" + lineLengths.get(lt.ordinal()));
		}
		System.out.println("Unknown=" + lineLengths.get(TrackLengths.UNDEF_OFFSET));
		System.out.println("Total=" + lineLengths.get(TrackLengths.TOTAL_OFFSET));
	}
}
