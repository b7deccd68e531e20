/*
 * Ordered, mutable list of InfoMarker entries that can be added to, filtered by type and removed
 * by type or all at once.
 */
package ch.tkl.rw.marker;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public class InfoMarkers {

	private List<InfoMarker> markers = new ArrayList<InfoMarker>();

	public void addInfoMarker(InfoMarker m) {
		markers.add(m);
	}

	/**
	 * Removes in place through the iterator, so every marker of that type goes, keeping the others
	 * in order.
	 */
	public void removeMarkers(InfoType t) {
		final Iterator<InfoMarker> i = markers.iterator();
		while (i.hasNext()) {
			if (i.next().getType() == t) {
				i.remove();
			}
		}
	}

	public void removeMarkers() {
		markers.clear();
	}

	public Collection<InfoMarker> markers() {
		// Returns the internal list itself, so changes through it alter this object.
		return markers;
	}

	public Collection<InfoMarker> markers(final InfoType t) {
		// Guava's filtered collection is a live view, so markers added or removed later show up in
		// it.
		return Collections2.filter(markers, new Predicate<InfoMarker>() {

			@Override
			public boolean apply(InfoMarker input) {
				return input.getType() == t;
			}
		});
	}

	@Override
	public String toString() {
		final StringBuilder sb = new StringBuilder();
		for (final InfoMarker m : markers) {
			// Each marker ends with CRLF, so an empty list gives an empty string.
			sb.append(m).append("\r\n");
		}
		return sb.toString();
	}

}
