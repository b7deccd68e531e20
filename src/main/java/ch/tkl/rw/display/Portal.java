/*
 * Gathers what the marker views need about a portal: its offset and ribbon, names from the
 * entity's first track-marker component, and a type string from its blueprint. Without that
 * component the display name is "unnamed". A missing entity also leaves type null.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.Localised;
import ch.tkl.rw.types.BlueprintLibrary;
import ch.tkl.rw.types.OwnedEntity;
import ch.tkl.rw.types.localisation.UserLocalisedString;
import ch.tkl.rw.types.network.PortalProperty;
import ch.tkl.rw.types.network.TrackMarkerComponent;
import ch.tkl.rw.types.network.TrackRibbon;
import ch.tkl.rwbase.StructureNode;

/**
 * Wrapper for Portals that combines the portal property with information from its entity's blueprint
 * 
 */
public class Portal implements Marker {
    /**
     * Entity owning the portal. When it is null, the names fall back and no blueprint is read.
     */
    private OwnedEntity o;
    private String displayName;
    private UserLocalisedString localisedName;
    private String type;
    private double offset;
    private TrackRibbon ribbon;

    public Portal(PortalProperty p, TrackRibbon ribbon) {
        this.o = p.getEntity();
        this.offset = p.getOffset();
        this.ribbon = ribbon;

        if (o != null) {
            TrackMarkerComponent tmc = TrackMarker.selectFirst(o.getComponents(), TrackMarkerComponent.class);
            if (tmc != null) {
                displayName = tmc.getDisplayName();
                localisedName = tmc.getLocalisedDisplayName();
            } else {
                displayName = "unnamed";
                localisedName = null;
            }

            BlueprintLibrary.AbsoluteBlueprintID bp = o.getBlueprintID();
            BlueprintLibrary.BlueprintSetID setId = bp.getBlueprintSetID();
            String bpid = bp.getBlueprintID();
            // Joins provider, product and blueprint ID with " - ", so P, Q and R give "P - Q - R".
            type = setId.getProvider() + " - " + setId.getProduct() + " - " + bpid;
        } else {
            displayName = "unnamed";
            localisedName = null;
        }
    }

    public void addNode(StructureNode n) {
    }

    public String getDisplayName() {
        return displayName;
    }

    /**
     * Prefers the English name, then German, then any non-empty localised name. It falls back to
     * the display name when none is found.
     */
    public String getLocalisedName() {
        String name = Localised.extractName(localisedName);
        return (name != null) ? name : displayName;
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
}
