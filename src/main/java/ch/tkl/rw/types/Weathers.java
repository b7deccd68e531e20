/*
 * Four independent flags, so several weather kinds can be set together.
 */
package ch.tkl.rw.types;

public class Weathers {

    private boolean clear;
    private boolean overcast;
    private boolean rain;
    private boolean storm;
}
