/*
 * Groups one sprite descriptor for each signal display state. Four plain states come first: red,
 * amber, green and failed. Next comes the automatic set with Red, Yell, DblYell and Green. The
 * controlled and call-on sets follow.
 */
package ch.tkl.rw.types;

public class SignalDescriptor {
    private SpriteDescriptor signalRed;

    private SpriteDescriptor signalAmber;

    private SpriteDescriptor signalGreen;

    private SpriteDescriptor signalFailed;

    private SpriteDescriptor signalAutoRed;

    private SpriteDescriptor signalAutoYell;

    private SpriteDescriptor signalAutoDblYell;

    private SpriteDescriptor signalAutoGreen;


    /**
     * Controlled set: an inactive sprite plus the same four aspects as the automatic set.
     */
    private SpriteDescriptor signalCtrlInactive;

    private SpriteDescriptor signalCtrlRed;

    private SpriteDescriptor signalCtrlYell;

    private SpriteDescriptor signalCtrlDblYell;

    private SpriteDescriptor signalCtrlGreen;


    /**
     * Call-on set mirrors the controlled one, and signalCallOn after it is an extra standalone
     * sprite.
     */
    private SpriteDescriptor signalCallOnInactive;

    private SpriteDescriptor signalCallOnRed;

    private SpriteDescriptor signalCallOnYell;

    private SpriteDescriptor signalCallOnDblYell;

    private SpriteDescriptor signalCallOnGreen;

    private SpriteDescriptor signalCallOn;
}
