/*
 * Component state holding two float times and a cabEndWithKey string.
 */
package ch.tkl.rw.types;

public class ControlContainer implements Component {
    private float time;
    private float frameTime;
    private String cabEndWithKey;
}
