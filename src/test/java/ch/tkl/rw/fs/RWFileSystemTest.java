package ch.tkl.rw.fs;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.tkl.rw.StubInstallation;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.DirectoryStream;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.NotDirectoryException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * A small RailWorks folder under target/: Assets/Prov/Prod with a folder Sub on disk and a pack Pack.ap.
 */
class RWFileSystemTest {
	private static final Path TREE = Paths.get("target/rwfs-test/RailWorks").toAbsolutePath();
	private static final Path OTHER = Paths.get("target/rwfs-test/Other").toAbsolutePath();

	@BeforeAll
	static void buildTree() throws IOException {
		// Disk.bin exists only on disk; Clash.bin exists on disk and in the pack with different
		// contents.
		Path sub = Files.createDirectories(TREE.resolve("Assets/Prov/Prod/Sub"));
		Files.write(sub.resolve("Disk.bin"), "disk".getBytes(StandardCharsets.UTF_8));
		Files.write(sub.resolve("Clash.bin"), "from disk".getBytes(StandardCharsets.UTF_8));
		Map<String, String> entries = new HashMap<>();
		// Entry names are relative to the pack's folder, so Sub/X.bin is listed as Prod/Sub/X.bin.
		entries.put("Sub/X.bin", "pack");
		entries.put("Sub/Clash.bin", "from pack");
		try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(TREE.resolve("Assets/Prov/Prod/Pack.ap")))) {
			for (Map.Entry<String, String> e : entries.entrySet()) {
				zip.putNextEntry(new ZipEntry(e.getKey()));
				zip.write(e.getValue().getBytes(StandardCharsets.UTF_8));
				zip.closeEntry();
			}
		}
		Files.createDirectories(OTHER);
		// The file name contains a space, which rw() turns into %20.
		try (OutputStream out = Files.newOutputStream(OTHER.resolve("Only Here.txt"))) {
			out.write('x');
		}
	}

	@BeforeEach
	void useTree() throws IOException {
		// A fresh file system each time, as one test replaces it with OTHER and JUnit does not fix
		// the test order.
		newFileSystem(TREE);
	}

	@AfterAll
	static void restoreStubs() throws IOException {
		StubInstallation.use();
	}

	private static void newFileSystem(Path rwDir) throws IOException {
		// A second call with another RW_DIR replaces the open file system; the replacement test
		// relies on this.
		FileSystems.newFileSystem(URI.create("rw:///"), Collections.singletonMap("RW_DIR", rwDir.toString()));
	}

	private static Path rw(String path) {
		// Only spaces are escaped; other characters that URIs reserve would make URI.create throw.
		return Paths.get(URI.create("rw:///" + path.replace(" ", "%20")));
	}

	@Test
	void pathResolvesWithOtherLetterCase() throws IOException {
		// Both the letter case and the backslash separator differ from the files on disk.
		Path p = rw("assets/PROV/prod").resolve("SUB\\disk.BIN");
		assertTrue(Files.isRegularFile(p));
		assertEquals("disk", new String(Files.readAllBytes(p), StandardCharsets.UTF_8));
		// a Guava cache key
		assertEquals(rw("Assets/Prov/Prod/Sub/Disk.bin"), p);
		assertEquals(rw("Assets/Prov/Prod/Sub/Disk.bin").hashCode(), p.hashCode());
		// toString keeps the spelling the path was given, while equality ignores case.
		assertEquals("/assets/PROV/prod/SUB/disk.BIN", p.toString());
	}

	@Test
	void diskFilesAndPackEntriesListTogetherDiskWinning() throws IOException {
		Map<String, Path> listed = new HashMap<>();
		try (DirectoryStream<Path> ds = Files.newDirectoryStream(rw("Assets/Prov/Prod/Sub"))) {
			for (Path p : ds) {
				listed.put(p.getFileName().toString(), p);
			}
		}
		// Clash.bin is listed once even though it exists in both places.
		assertEquals(new HashSet<>(Arrays.asList("Disk.bin", "Clash.bin", "X.bin")), listed.keySet());
		assertEquals("from disk", new String(Files.readAllBytes(listed.get("Clash.bin")), StandardCharsets.UTF_8));
	}

	@Test
	void pathJoinedToTheRoot() {
		// Joining "/" and "Assets" gives the same path as the URI form.
		Path p = FileSystems.getFileSystem(URI.create("rw:///")).getPath("/", "Assets");
		assertEquals(rw("Assets"), p);
		assertTrue(Files.isDirectory(p));
	}

	@Test
	void anotherRailWorksFolderReplacesTheFileSystem() throws IOException {
		// The new root has no Assets folder, so the old tree must no longer be visible.
		newFileSystem(OTHER);
		assertTrue(Files.isRegularFile(rw("Only Here.txt")));
		assertFalse(Files.exists(rw("Assets")));
	}

	@Test
	void providerErrorPaths() throws IOException {
		Path file = rw("Assets/Prov/Prod/Sub/X.bin");
		Path missing = rw("Assets/Prov/Prod/Sub/Missing.bin");
		// X.bin exists only as a pack entry, yet it still counts as a regular file and not as a
		// directory.
		assertThrows(NotDirectoryException.class, () -> Files.newDirectoryStream(file));
		assertThrows(NoSuchFileException.class, () -> Files.readAttributes(missing, BasicFileAttributes.class));
		assertFalse(Files.exists(missing));
		// A path below a file simply does not exist; no exception is thrown.
		assertFalse(Files.exists(file.resolve("below")));
		assertFalse(Files.isDirectory(file));
		assertTrue(Files.isDirectory(file.getParent()));
	}
}
