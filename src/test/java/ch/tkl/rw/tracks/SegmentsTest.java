package ch.tkl.rw.tracks;

import ch.tkl.rw.types.network.TrackNetworkLineType.PropertyValue.LineType;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class SegmentsTest {

	/**
	 * A 400 m ribbon with line type Passenger on 0-320 m over the track rules Main 0-120, Yard 120-240 and
	 * Main 240-400, summed per line type as TrackLengthCollector does for Route info: the rest of the ribbon
	 * is Main, and the Yard rule that the line type covers adds nothing.
	 */
	@Test
	void lineTypeCoveringSeveralTrackRules() {
		Segments<LineType> segments = new Segments<>(400, LineType.LineTypeCount);
		segments.addSegment(0, 320, LineType.Passenger);
		segments.addDefaultSegment(0, 120, LineType.MainLine);
		segments.addDefaultSegment(120, 240, LineType.Yard);
		segments.addDefaultSegment(240, 400, LineType.MainLine);
		TrackLengths lengths = new TrackLengths();
		for (Segment<LineType> s : segments) {
			lengths.addLength(s.getType(), s.getEnd() - s.getStart());
		}
		assertEquals(320, lengths.getLength(LineType.Passenger));
		assertEquals(80, lengths.getLength(LineType.MainLine));
		assertEquals(0, lengths.getLength(LineType.Yard));
	}
}
