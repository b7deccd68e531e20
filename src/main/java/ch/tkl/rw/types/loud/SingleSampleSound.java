/*
 * A Sound backed by exactly one SampleID.
 */
package ch.tkl.rw.types.loud;

public class SingleSampleSound extends Sound {
    private SampleID sample;
}
