/*
 * Collision volume component state: a detail level, two flags, three byte palette indices and
 * three float dimensions.
 */
package ch.tkl.rw.types;

public class CollisionVolumeComponent implements Component {
    private int detailLevel;
    private boolean global;
    private boolean saved;
    private byte palette0Index;
    private byte palette1Index;
    private byte palette2Index;
    private float width;
    private float height;
    private float length;
}
