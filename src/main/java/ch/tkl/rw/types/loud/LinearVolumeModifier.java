/*
 * A Modifier that adds only a controller name to the inherited flag.
 */
package ch.tkl.rw.types.loud;

public class LinearVolumeModifier extends Modifier {
    private String controllerName;
}
