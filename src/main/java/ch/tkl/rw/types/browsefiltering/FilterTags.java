/*
 * Browse filter tags grouped as regions, engine types, eras, terrains and DLC states, followed by
 * catch-all values.
 */
package ch.tkl.rw.types.browsefiltering;

public enum FilterTags {
    eNone,
    eAfrica,
    eAsia,
    eAustralia,
    eEurope,
    eNorthAmerica,
    eSouthAmerica,
    eOther,
    eSteam,
    eDiesel,
    eElectric,
    eHistoric,
    eHeritage,
    eModern,
    ePlains,
    eMountains,
    eUrban,
    eCountryside,
    eDLCNew,
    eDLCOffer,
    eDLCOwned,
    /**
     * The catch-all tags follow all the specific ones, one for each group and then eAll.
     */
    eAllContinents,
    eAllEngineTypes,
    eAllEras,
    eAllTerrains,
    eAllDLC,
    eAll
}
