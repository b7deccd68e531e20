/*
 * Named blueprint listing texture entries, each pairing a texture name with a texture ID; the list
 * starts empty.
 */
package ch.tkl.rw.types;

import java.util.ArrayList;
import java.util.List;

public class NamedTextureSetBlueprint implements Blueprint {
	private String name;
	private List<TextureEntry> textureEntry = new ArrayList<>();


	public static class TextureEntry {
		private String textureName;
		private String textureID;
	}
}
