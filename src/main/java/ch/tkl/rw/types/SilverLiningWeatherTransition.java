/*
 * Names a weather type together with a time and a transition time.
 */
package ch.tkl.rw.types;

public class SilverLiningWeatherTransition {
    private String typeName;

    private float time;

    private float transitionTime;
}
