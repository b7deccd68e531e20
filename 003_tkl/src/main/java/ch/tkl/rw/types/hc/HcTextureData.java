package ch.tkl.rw.types.hc;

import java.util.ArrayList;
import java.util.List;

public class HcTextureData
{
	/**
	 * Starts empty, with one HcImageDx per entry.
	 */
	private List< HcImageDx > mip = new ArrayList<>();
	private Object textureBlob; // HcTextureBlobDx
	private Object palette; // HcImagePaletteDx
}
