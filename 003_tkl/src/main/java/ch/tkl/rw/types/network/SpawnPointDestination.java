package ch.tkl.rw.types.network;

/**
 * A named destination for a spawn point. alwaysGoVia is stored as a plain flag.
 */
public class SpawnPointDestination {

    private String entityTargetName;
    private String friendlyName;
    private boolean alwaysGoVia;

}
