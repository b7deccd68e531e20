package ch.tkl.rw;

import ch.tkl.utils.Settings;

import java.io.IOException;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;

/**
 * Points the settings (in %APPDATA%, which the build sets to target/appdata) and the rw: file
 * system at the stand-in installation in stubs/, as a user's settings file does.
 */
public final class StubInstallation {
	public static final Path RW_DIR = Paths.get("stubs/Steam/steamapps/common/RailWorks").toAbsolutePath();

	private StubInstallation() {
	}

	public static void use() throws IOException {
		Settings.loadSettings("RWInfo");
		Settings.set(BaseSettings.RW_DIR, RW_DIR.toString());
		Settings.saveSettings();
		FileSystems.newFileSystem(URI.create("rw:///"), Collections.singletonMap("RW_DIR", RW_DIR.toString()));
	}
}
