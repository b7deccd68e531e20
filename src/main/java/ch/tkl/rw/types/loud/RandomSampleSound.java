/*
 * A Sound holding a list of samples, each with a likelihood weight.
 */
package ch.tkl.rw.types.loud;

import java.util.ArrayList;
import java.util.List;

public class RandomSampleSound extends Sound {
    private List<SampleWithLikelihood> sample = new ArrayList<>();
}
