package ch.tkl.rw.asset;

import ch.tkl.rw.StubInstallation;

import java.awt.image.BufferedImage;
import java.lang.reflect.Method;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

class TerrainTextureViewerTest {

	@BeforeAll
	static void useStubs() throws Exception {
		StubInstallation.use();
	}

	/**
	 * The viewer's own texture reading (no window needed): an uncompressed .TgPcDx found through
	 * rw: becomes an opaque image from its B,G,R,A blob; a missing one becomes the 256x256 stand-in.
	 */
	@Test
	void readsATextureIntoAnImage() throws Exception {
		Method read = TerrainTextureViewer.class.getDeclaredMethod("readTextureImage", String.class);
		read.setAccessible(true);
		TerrainTextureViewer viewer = new TerrainTextureViewer();

		BufferedImage meadow = (BufferedImage) read.invoke(viewer, "TKL\\Terrain\\Environment\\Terrain\\Textures\\Stub Meadow_B.TgPcDx");
		assertEquals(4, meadow.getWidth());
		assertEquals(4, meadow.getHeight());
		assertEquals(0xFF46962D, meadow.getRGB(0, 0));
		assertEquals(0xFF3A8A21, meadow.getRGB(1, 0));

		BufferedImage missing = (BufferedImage) read.invoke(viewer, "TKL\\Terrain\\Environment\\Terrain\\Textures\\Gone.TgPcDx");
		assertEquals(256, missing.getWidth());
	}
}
