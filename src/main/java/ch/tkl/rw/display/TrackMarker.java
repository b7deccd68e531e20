/*
 * Builds a map marker from a track-marker entity: the constructor reads the name from the first
 * TrackMarkerComponent and maps the blueprint path to a type. The caller then feeds ribbon spans
 * through addNode, which also sums the marker's length. getFirstRibbon picks the starting span
 * from those ribbons, so call it only once every addNode call is done. The static selectFirst and
 * filter helpers pick objects of one class out of any iterable.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.Localised;
import ch.tkl.rw.types.BlueprintLibrary;
import ch.tkl.rw.types.OwnedEntity;
import ch.tkl.rw.types.localisation.UserLocalisedString;
import ch.tkl.rw.types.network.TrackMarkerComponent;
import ch.tkl.rw.types.network.TrackMarkerProperty;
import ch.tkl.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import org.slf4j.Logger;

public class TrackMarker implements Marker {
    private static Logger logger = Utils.makeLogger();

    /**
     * One span of the marker on a ribbon. Its fields are set only by addNode, which copies them
     * from a TrackMarkerProperty.
     */
    public static class RibbonData {
        private String ribbonId;
        private double start;
        private double end;
        private boolean first;

        public String getRibbonId() {
            return ribbonId;
        }

        public double getStart() {
            return start;
        }

        public double getEnd() {
            return end;
        }

        public boolean isFirst() {
            return first;
        }
    }

    private OwnedEntity entity;

    private String displayName;
    private UserLocalisedString localisedName;
    private String type;
    private List<RibbonData> ribbons;
    private RibbonData firstRibbon = null;
    private double length;

    public TrackMarker(@Nullable OwnedEntity entity) {
        this.entity = entity;
        init();
    }

    /**
     * A null entity yields the name "unnamed" and the type "nil". Without a TrackMarkerComponent
     * only the name falls back. The blueprint path is lower-cased before it is matched against the
     * three known marker paths, so an unknown blueprint keeps its lower-cased path as the type.
     */
    private void init() {
        if (entity!=null) {
            TrackMarkerComponent tmc = selectFirst(entity.getComponents(), TrackMarkerComponent.class);
            if (tmc != null) {
                displayName = tmc.getDisplayName();
                localisedName = tmc.getLocalisedDisplayName();
            } else {
                displayName = "unnamed";
                localisedName = null;
            }

            BlueprintLibrary.AbsoluteBlueprintID bp = entity.getBlueprintID();
            String bpid = bp.getBlueprintID().toLowerCase();
            if ("railnetwork\\markers\\siding marker.xml".equals(bpid)) {
                type = "Siding";
            } else if ("railnetwork\\markers\\destination marker.xml".equals(bpid)) {
                type = "Destination";
            } else if ("railnetwork\\markers\\platform marker.xml".equals(bpid)) {
                type = "Platform";
            } else {
                type = bpid;
            }
        } else {
            displayName = "unnamed";
            localisedName = null;
            type = "nil";
        }
        ribbons = new ArrayList<>();
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getLocalisedName() {
        String name = Localised.extractName(localisedName);
        return name!=null ? name : displayName;
    }

    public String getType() {
        return type;
    }

    public double getLength() {
        return length;
    }

    /**
     * Appends one span and adds end minus start to the total; e.g. start 12.5 and end 40 add 27.5.
     * Spans are not merged, so an overlapping span is counted twice.
     */
    public synchronized void addNode(TrackMarkerProperty property, String id) {
        RibbonData ribbon = new RibbonData();
        ribbon.ribbonId = id;
        ribbon.start = property.getStart();
        ribbon.end = property.getEnd();
        ribbon.first = property.isFirst();
        ribbons.add(ribbon);
        length += (ribbon.end - ribbon.start);
    }

    /**
     * Returns the marker's own list, not a copy, so changes made by the caller reach the marker.
     */
    public List<RibbonData> getRibbons() {
        return ribbons;
    }

    /**
     * Returns the first element that is an instance of filterClass, or logs a warning and returns
     * null when none is. Null elements never match, because isInstance is false for null.
     */
    public static <T> T selectFirst(Iterable<? super T> list, Class<T> filterClass) {
        for (Object p : list) {
            if (filterClass.isInstance(p)) {
                return filterClass.cast(p);
            }
        }
        logger.warn("selectFirst: found no property of type " + filterClass.getCanonicalName());
        return null;
    }

    /**
     * Keeps every instance of filterClass in iteration order, in a new list that is empty when
     * nothing matches.
     */
    public static <T> List<T> filter(Iterable<? super T> list, Class<T> filterClass) {
        List<T> result = new ArrayList<>();
        for (Object p : list) {
            if (filterClass.isInstance(p)) {
                result.add(filterClass.cast(p));
            }
        }
        return result;
    }

    /**
     * Requires at least one ribbon, because ribbons.get(0) throws on an empty list. When several
     * ribbons are flagged first, the loop keeps the last one. The choice is cached on the first
     * call, so ribbons added afterwards are not considered.
     */
    public TrackMarker.RibbonData getFirstRibbon() {
        if (firstRibbon == null) {
            // fall back to the first added ribbon when none is flagged as first
            firstRibbon = ribbons.get(0);
            for (RibbonData rd : ribbons) {
                if (rd.first) {
                    firstRibbon = rd;
                }
            }
        }
        return firstRibbon;
    }
}
