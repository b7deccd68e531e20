/*
 * Records a loaded blueprint set and its cache modified date as a long.
 */
package ch.tkl.rw.types;

public class RVDLoadedSet {
    private BlueprintLibrary.BlueprintSetID setID;
    private long cacheModifiedDate;
}
