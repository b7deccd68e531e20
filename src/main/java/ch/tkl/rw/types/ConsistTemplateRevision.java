/*
 * Two consist template revision values, with ordinals zero and one.
 */
package ch.tkl.rw.types;

public enum ConsistTemplateRevision {
    eRevision0,
    eRevision1
}
