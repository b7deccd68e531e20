package ch.tkl.rw.reader;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.tkl.rw.BaseSettings;
import ch.tkl.rw.ProgramRun;
import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.types.RecordSet;
import ch.tkl.rw.types.RouteProperties;
import ch.tkl.rw.types.ScenarioProperties;
import ch.tkl.utils.Settings;

import java.io.IOException;
import java.net.URI;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ObjectLoaderTest {
	/**
	 * Both route constants end in a slash, so file names below are appended directly; ROUTE_B's
	 * files come from inside its pack.
	 */
	private static final String ROUTE_A = "rw:///Content/Routes/5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90/";
	// packed in MainContent.ap
	private static final String ROUTE_B = "rw:///Content/Routes/c7e94f12-3a5b-4d8c-b1e0-6f2a9d3c5e81/";

	@BeforeAll
	static void useStubs() throws IOException {
		StubInstallation.use();
	}

	/**
	 * URI.create rejects a raw space, so spaces become %20 before parsing, e.g. "Networks/Track
	 * Tiles/+000000+000000.bin" becomes "Networks/Track%20Tiles/+000000+000000.bin".
	 */
	private static Path rw(String uri) {
		return Paths.get(URI.create(uri.replace(" ", "%20")));
	}

	/**
	 * In a child JVM, where the builder's shared caches start empty: the route files, loaded on 8 threads as the route
	 * reader does, all load.
	 */
	@Test
	void manyParallelLoadsAllSucceed() throws Exception {
		ProgramRun.run(Paths.get("target/objectloader-parallel"), ParallelLoads.class.getName());
	}

	/** Run by manyParallelLoadsAllSucceed on the settings' RailWorks folder; ends with an exception if a load fails. */
	public static final class ParallelLoads {
		public static void main(String[] args) throws Exception {
			// Settings must be loaded first because the next line reads RW_DIR from them.
			Settings.loadSettings("RWInfo");
			// The rw: file system has to exist before the rw() calls below can resolve their URIs
			// to paths.
			FileSystems.newFileSystem(URI.create("rw:///"), Collections.singletonMap("RW_DIR", Settings.get(BaseSettings.RW_DIR)));
			// Each entry pairs a path with the class ObjectLoader.load is asked to build: XML
			// properties files map to their properties types and .bin files to RecordSet.
			List<Object[]> files = Arrays.asList(
					new Object[] { rw(ROUTE_A + "RouteProperties.xml"), RouteProperties.class },
					new Object[] { rw(ROUTE_A + "Networks/Tracks.bin"), RecordSet.class },
					new Object[] { rw(ROUTE_A + "Networks/Track Tiles/+000000+000000.bin"), RecordSet.class },
					new Object[] { rw(ROUTE_A + "Networks/Track Tiles/+000000-000001.bin"), RecordSet.class },
					new Object[] { rw(ROUTE_A + "Networks/Track Tiles/+000001+000000.bin"), RecordSet.class },
					new Object[] { rw(ROUTE_A + "Scenarios/a15c0001-6f3e-4c2a-8d1b-7e9f0a2b3c41/ScenarioProperties.xml"), ScenarioProperties.class },
					new Object[] { rw(ROUTE_B + "RouteProperties.xml"), RouteProperties.class },
					new Object[] { rw(ROUTE_B + "Networks/Tracks.bin"), RecordSet.class },
					new Object[] { rw(ROUTE_B + "Networks/Track Tiles/+000000+000000.bin"), RecordSet.class });
			ExecutorService es = Executors.newFixedThreadPool(8);
			try {
				List<Future<Optional<?>>> loads = new ArrayList<>();
				// 20 rounds of 9 files give 180 tasks, so the same file is loaded on several
				// threads at once.
				for (int i = 0; i < 20; i++) {
					for (Object[] f : files) {
						// The cast picks submit(Callable), so each Future carries the Optional
						// that load returns.
						loads.add(es.submit((Callable<Optional<?>>) () -> ObjectLoader.load((Path) f[0], (Class<?>) f[1])));
					}
				}
				// get() rethrows a failed load wrapped in ExecutionException, so main ends with an
				// exception both on a thrown error and on an empty result.
				for (Future<Optional<?>> load : loads) {
					assertTrue(load.get().isPresent());
				}
			} finally {
				// The pool's threads are not daemon threads, so shutting it down in finally lets
				// the child program end even after a failed assertion.
				es.shutdown();
			}
		}
	}

	@Test
	void unknownRootTypeOrUnknownHeaderGivesEmptyResult() throws IOException {
		Path dir = Files.createDirectories(Paths.get("target/objectloader-test"));
		Path unknown = dir.resolve("Unknown.bin");
		// A well-formed file whose root element names no known type; asking for Object.class must
		// still give an empty result.
		Files.write(unknown, ("<?xml version=\"1.0\" encoding=\"utf-8\"?>\r\n"
				+ "<cNoSuchThing xmlns:d=\"http://www.kuju.com/TnT/2003/Delta\" d:version=\"1.0\">\r\n"
				+ "\t<Name d:type=\"cDeltaString\">x</Name>\r\n"
				+ "</cNoSuchThing>\r\n").getBytes("UTF-8"));
		assertFalse(ObjectLoader.load(unknown, Object.class).isPresent());

		// a byte order mark before the XML declaration
		Path bom = dir.resolve("Bom.xml");
		byte[] xml = Files.readAllBytes(rw(ROUTE_A + "RouteProperties.xml"));
		// Three extra bytes at the front, so the copy is xml.length + 3 long and the original
		// starts at offset 3.
		byte[] withBom = new byte[xml.length + 3];
		withBom[0] = (byte) 0xef;
		withBom[1] = (byte) 0xbb;
		withBom[2] = (byte) 0xbf;
		System.arraycopy(xml, 0, withBom, 3, xml.length);
		Files.write(bom, withBom);
		// The prefixed file must give an empty result, not an exception.
		assertFalse(ObjectLoader.load(bom, RouteProperties.class).isPresent());
	}
}
