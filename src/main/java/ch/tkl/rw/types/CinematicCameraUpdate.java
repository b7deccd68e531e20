/*
 * Cinematic camera component state: rotation, elevation, field of view, mode, source and target
 * names, and a list of timed camera locations that starts empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class CinematicCameraUpdate implements Component {
    private int flags;
    private float rotation;
    private float elevation;
    private float fov;
    private int mode;
    private String sourceName;
    private String targetName;
    private List<CameraLocn> cameraLocn = new ArrayList<>();
    /**
     * Index into cameraLocn; nothing here keeps it within the list's bounds.
     */
    private int locnIndex;
    private float time;

    public static class CameraLocn {
        private float fov;
        private int secsOffset;
        private FarMatrix posOri;
    }

}
