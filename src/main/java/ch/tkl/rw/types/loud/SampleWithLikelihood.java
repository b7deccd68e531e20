/*
 * Pairs one SampleID with a float likelihood for RandomSampleSound.
 */
package ch.tkl.rw.types.loud;

public class SampleWithLikelihood {
    private float likelihood;
    private SampleID sample;
}
