/*
 * Holds the mip images of a texture as HcImageDx entries, along with raw texture blobs and an
 * optional palette.
 */
package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcTextureData {
   private List<HcImageDx> mip = new ArrayList<>();
   private List<Object> textureBlob = new ArrayList<>();
   private Object palette;
}
