/*
 * Runs TextureViewer's main in a child JVM through ProgramRun and checks the printed map from
 * texture format to one .TgPcDx file under the stub RailWorks folder, with no reading problems
 * reported.
 */
package ch.tkl.rw.asset;

import ch.tkl.rw.ProgramRun;
import ch.tkl.rw.StubInstallation;

import java.nio.file.Paths;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TextureViewerTest {

	/** Finds RailWorks through stubs/reg; which file of a format comes first is directory order. */
	@Test
	void printsTheFirstFileOfEachTextureFormat() throws Exception {
		String out = ProgramRun.run(Paths.get("target/textureviewer"), "ch.tkl.rw.asset.TextureViewer");

		// Quoted so that the dots and separators in the folder path match literally.
		String rw = Pattern.quote(StubInstallation.RW_DIR.toString());
		// MULTILINE lets ^ and $ anchor the map to a single line of the combined output.
		assertTrue(Pattern.compile("^\\{HC_IMAGE_FORMAT_COLA8888=" + rw + "/Assets/TKL/Terrain/Environment/Terrain/Textures/[^/]+\\.TgPcDx, "
				+ "HC_IMAGE_FORMAT_COMPRESSED=" + rw + "/Assets/(Acme/Scenery/Textures/Stub Oak|TKL/Terrain/Environment/Terrain/Textures/Stub Meadow_C)\\.TgPcDx, "
				+ "HC_IMAGE_FORMAT_COMPRESSED_INTERP_ALPHA=" + rw + "/Assets/TKL/Terrain/Environment/Terrain/Textures/Stub Meadow_D\\.TgPcDx\\}$", Pattern.MULTILINE)
				.matcher(out).find(), out);
		assertFalse(out.contains("Problems reading"), out);
	}
}
