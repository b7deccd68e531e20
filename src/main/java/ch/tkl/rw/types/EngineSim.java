/*
 * Scopes the ControlType enum of stop-go, intermediate and expert control levels, with
 * eNumControlTypes as the last constant.
 */
package ch.tkl.rw.types;

public class EngineSim {

    public static enum ControlType {

        eStopGo, eIntermediate, eExpert, eNumControlTypes;
    };
}
