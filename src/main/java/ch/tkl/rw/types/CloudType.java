/*
 * Cloud conditions; eCloudCount's ordinal, four, equals the count of constants before it.
 */
package ch.tkl.rw.types;

public enum CloudType {
    eCloudClear,
    eCloudOvercast,
    eCloudRain,
    eCloudStorm,
    eCloudCount
}
