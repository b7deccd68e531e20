package ch.tkl.rw.types.network;

/**
 * approachControl is typed as AppControl, while indicator stays a plain string.
 */
public class LinkData {
    private String indicator; // TODO use enum AppControl? FIXME
    private AppControl approachControl;
    private int speedLimit;
    private boolean limitToYellow;
}
