/*
 * One template slot: a blueprint ID plus flipped and loaded flags.
 */
package ch.tkl.rw.types;

public class ConsistTemplateEntry{
    private BlueprintLibrary.AbsoluteBlueprintID blueprint;
    private boolean flipped;
    private boolean loaded;
}
