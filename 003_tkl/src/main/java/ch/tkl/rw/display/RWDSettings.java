package ch.tkl.rw.display;

import ch.tkl.utils.Setting;
import ch.tkl.utils.Settings;

public enum RWDSettings implements Setting {
    CWC_DELAY("CopyWorldCoordinates.delay"), CWC_PLAYSOUND("CopyWorldCoordinates.playSound"), CWC_SOUND("CopyWorldCoordinates.sound");

    private final String key;

    RWDSettings(String key) {
        this.key = key;
    }

    @Override
    public final String key() {
        return key;
    }

    /**
     * Returns true if any default was newly registered. |= is used rather than || so all three
     * calls always run.
     */
    public static boolean registerDefaults() {
        boolean result = false;
        // Must parse as an int, because CWSettings reads it with parseInt.
        result |= Settings.registerDefault(CWC_DELAY, "30");
        result |= Settings.registerDefault(CWC_PLAYSOUND, "true");
        result |= Settings.registerDefault(CWC_SOUND, System.getenv("windir") + "\\Media\\Windows Ding.wav");
        return result;
    }
}
