/*
 * One boolean flag per season, so any combination can be selected together.
 */
package ch.tkl.rw.types;

public class Seasons {
    private boolean spring;

    private boolean summer;

    private boolean autumn;

    private boolean winter;
}
