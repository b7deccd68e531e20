/*
 * Signal data: client data, area, number, an aspect speed limit, control mode, link data and a
 * nested save copy; only area and number are readable.
 */
package ch.tkl.rw.types.network;

import ch.tkl.rw.types.Component;

import java.util.ArrayList;
import java.util.List;

public class SignalComponent implements Component {

    private String clientData;
    private String area;
    private String number;
    private int aspectLimitingSpeed;
    private String currentControlMode;

    /**
     * Saved subset of the signal's fields (area, number and control mode); it has no accessors.
     */
    public static class SignalSave {

        private String area;
        private String number;
        private String currentControlMode;

    }

    private List<LinkData> linkData = new ArrayList<>();
    private SignalSave save;

    public String getArea() {
        return area;
    }

    public String getNumber() {
        return number;
    }
}
