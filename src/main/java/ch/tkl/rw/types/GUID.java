/*
 * Identifier holding a two-element long array and a dev string; equals and hashCode both use only
 * devString, so two GUIDs with equal dev strings are equal whatever their UUID arrays hold.
 */
package ch.tkl.rw.types;

public class GUID {

    private long[] UUID = new long[2];
    private String devString;

    public String getDevString() {
        return devString;
    }

    @Override
    public boolean equals(Object obj) {
        // A null or non-GUID argument fails the instanceof test and yields false.
        if (obj instanceof GUID) {
            GUID g = (GUID) obj;
            return devString.equals(g.getDevString());
        }
        return false;
    }

    @Override
    public int hashCode() {
        return devString.hashCode();
    }
}
