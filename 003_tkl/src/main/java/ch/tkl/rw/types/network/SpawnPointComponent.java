package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;

import java.util.ArrayList;
import java.util.List;

/**
 * Spawn point settings with destination and random consist lists. Both lists start empty and are
 * never null.
 */
public class SpawnPointComponent implements Component {

    private String friendlyStartName;
    /**
     * A String here, while SpawnPointOffset is a separate enum that this field does not use.
     */
    private String spawnPointOffset;
    private String allowOverheadWireConsists;
    private String allow3rdRailConsists;
    private String allow4thRailConsists;
    private float maximumConsistLength;

    private List<SpawnPointDestination> destination = new ArrayList<>();

    private List<SpawnPointRandomConsistChance> consistSpawnChance = new ArrayList<>();

}
