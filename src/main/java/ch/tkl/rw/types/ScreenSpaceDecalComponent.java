/*
 * Runtime decal component whose only state is a saved flag.
 */
package ch.tkl.rw.types;

public class ScreenSpaceDecalComponent  implements Component {
    private boolean saved;
}
