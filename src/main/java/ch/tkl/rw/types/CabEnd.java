package ch.tkl.rw.types;

public enum CabEnd
{
    /**
     * Declared first, so ordinal() is 0 and it comes before both cab ends in values().
     */
    eNoEnd, 
    /**
     * The A-end cab.
     */
    eAEnd,
    /**
     * The B-end cab.
     */
    eBEnd 

}
