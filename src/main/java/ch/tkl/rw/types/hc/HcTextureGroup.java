/*
 * Holds a list of textures, which starts empty.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcTextureGroup {

	private List< HcTexture > texture = new ArrayList<>();
}
