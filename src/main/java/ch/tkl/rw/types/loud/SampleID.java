/*
 * Identifies a sample by a path name and a file name.
 */
package ch.tkl.rw.types.loud;

public class SampleID {
    private String pathname,filename;
}
