package ch.tkl.rw.asset;

import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.asset.model.Blueprint;

import java.awt.GraphicsEnvironment;
import java.awt.Window;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.sql.Connection;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;

import org.apache.commons.dbcp.BasicDataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.junit.jupiter.api.Assumptions.assumeFalse;

/**
 * Both tests write to one database, so each clears the rows its counts depend on before
 * refreshing.
 */
class RefreshBlueprintsTest {
	/** provider/product/path | name | type | category | valid in scenarios, in sorted order. */
	private static final List<String> STUB_BLUEPRINTS = Arrays.asList(
			"Acme/Rolling/Coaches\\Stub Coach.bin|Stub Coach|cWagonBlueprint|Passenger|true",
			"Acme/Rolling/Locomotives\\Stub Class 66.bin|Stub Class 66|cEngineBlueprint|Diesel|true",
			"Acme/Rolling/Locomotives\\Stub Tank Tender.bin|Stub Tank Tender|cTenderBlueprint|Tender|true",
			"Acme/Rolling/PreLoad\\Stub Freight Consist.bin|Stub Freight Consist|cConsistBlueprint|Diesel|true",
			"Acme/Rolling/Wagons\\Stub Box Wagon.bin|Stub Box Wagon|cWagonBlueprint|Freight Wagon|true",
			"Acme/Rolling/Wagons\\Stub Brake Van.bin|Stub Brake Van|cWagonBlueprint|Inert Wagon|true",
			"Acme/Scenery/Buildings\\Stub Shed.bin|Stub Shed|cSceneryBlueprint|DomesticBuildings|false",
			"Acme/Scenery/Trees\\Stub Oak.bin|Stub Oak|cSceneryBlueprint|Trees|true",
			"TKL/Core/RailNetwork\\Markers\\Destination Marker.bin|Destination Marker|cTrackMarkerBlueprint|TrackInfrastructure|true",
			"TKL/Core/RailNetwork\\Markers\\Platform Marker.bin|Platform Marker|cTrackMarkerBlueprint|TrackInfrastructure|true",
			"TKL/Core/RailNetwork\\Markers\\Siding Marker.bin|Siding Marker|cTrackMarkerBlueprint|TrackInfrastructure|true",
			"TKL/Core/RailNetwork\\Markers\\Stub Portal.bin|Stub Portal|cPortalBlueprint|TrackInfrastructure|true",
			"TKL/Core/RailNetwork\\Markers\\Stub Spawn Point.bin|Stub Spawn Point|cSpawnPointBlueprint|TemplateScenarioObjects|true",
			"TKL/Core/RailNetwork\\Signals\\Stub Home Signal.bin|Stub Home Signal|cSignalBlueprint|ModernSignals|true",
			"TKL/Core/RailNetwork\\Signals\\Stub Shunt Signal.bin|Stub Shunt Signal|cSignalBlueprint|SemaphoreSignals|true",
			"TKL/Core/RailNetwork\\TrackRules\\Stub Main.bin|Stub Main Line Rules|cTrackRulesBlueprint|Track|false",
			"TKL/Core/RailNetwork\\TrackRules\\Stub Yard.bin|Stub Yard Rules|cTrackRulesBlueprint|Track|false",
			"TKL/Core/RailNetwork\\Transfer\\Stub Water Column.bin|Stub Water Column|cTransferPointBlueprint|Stations|true",
			"TKL/StubBranch/RouteInformation\\Stubland Branch.bin|Stubland Branch|cRouteBlueprint|Uncategorised|false",
			"TKL/StubBranch/RouteMarkers\\Branch Markers.bin|Branch Route Markers|cGPSMarkerSetBlueprint|Uncategorised|false",
			"TKL/Stubland/Environment\\Weather\\Stub Drizzle Extension.bin|No Name|cWeatherPatternExtensionBlueprint|Uncategorised|false",
			"TKL/Stubland/Environment\\Weather\\Stub Sunny.bin|Stub Sunny|cWeatherPatternBP|Uncategorised|false",
			"TKL/Stubland/RouteInformation\\Stubland Valley.bin|Stubland Valley|cRouteBlueprint|Uncategorised|false",
			"TKL/Stubland/RouteMarkers\\Stubland Markers.bin|Stubland Route Markers|cGPSMarkerSetBlueprint|Uncategorised|false",
			"TKL/Terrain/Environment\\Terrain\\Stub Terrain Textures.bin|No Name|cTerrainTextureBluePrint|Uncategorised|false");

	@BeforeAll
	static void useStubs() throws Exception {
		assumeFalse(GraphicsEnvironment.isHeadless(), "refresh shows a progress dialog");
		// Saves the stub RailWorks folder into the RWInfo settings and registers rw: before either
		// test builds a context.
		StubInstallation.use();
	}

	/**
	 * Scans stubs/ Assets (disk files, binary SERZ and XML blueprints inside .ap packs) into the
	 * database of %APPDATA%/RWInfo/db, as Tools → refresh blueprints does; a second refresh adds
	 * no rows, and after a SHUTDOWN the reopened database lists the same rows in the window's query.
	 */
	@Test
	void refreshStoresTheStubBlueprintsOnce() throws Exception {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(RWBlueprintsConfig.class);
		BasicDataSource ds = context.getBean(BasicDataSource.class);
		// Emptying every table makes the first count 25 new, whatever earlier runs left behind.
		sql(ds, "DELETE FROM BLUEPRINT", "DELETE FROM PRODUCT", "DELETE FROM PROVIDER", "DELETE FROM CATEGORY", "DELETE FROM BLUEPRINTTYPE");
		DataManager dm = context.getBean(DataManager.class);

		List<String> shown = new ArrayList<>();
		assertEquals("Found 25 blueprints, 25 new blueprints", refresh(dm, shown));
		assertEquals(STUB_BLUEPRINTS, shown);
		// The same scan finds 25 again but stores none, and since refresh clears shown first, an
		// equal list also shows that the model got no duplicated rows.
		assertEquals("Found 25 blueprints, 0 new blueprints", refresh(dm, shown));
		assertEquals(STUB_BLUEPRINTS, shown);

		// SHUTDOWN closes the database before the context goes, so the new context opens it afresh
		// and its query must return the stored rows.
		sql(ds, "SHUTDOWN");
		context.close();
		context = new AnnotationConfigApplicationContext(RWBlueprintsConfig.class);
		try {
			assertEquals(STUB_BLUEPRINTS, rows(context.getBean(DataManager.class).findCategorizedBlueprints()));
		} finally {
			context.close();
		}
	}

	/**
	 * A product holding the stubs' Stub Oak.bin beside three damaged files: its first 37 bytes (the
	 * XML header ends 5 bytes after the compared 32), its first 200 bytes (XML cut off) and an .ap
	 * pack that is no zip. The refresh finishes and stores Stub Oak alone; a blueprint file that
	 * cannot be read reports why.
	 */
	@Test
	void refreshPassesOverDamagedFiles() throws Exception {
		// A separate tree under target/ with one provider and one product, holding the four files
		// written below.
		Path rwDir = Paths.get("target/refresh-test/RailWorks").toAbsolutePath();
		Path product = Files.createDirectories(rwDir.resolve("Assets/Prov/Prod"));
		byte[] oak = Files.readAllBytes(StubInstallation.RW_DIR.resolve("Assets/Acme/Scenery/Trees/Stub Oak.bin"));
		Files.write(product.resolve("Oak.bin"), oak);
		Files.write(product.resolve("Short.bin"), Arrays.copyOf(oak, 37));
		Files.write(product.resolve("Cut.bin"), Arrays.copyOf(oak, 200));
		Files.write(product.resolve("Broken.ap"), "no zip".getBytes(StandardCharsets.UTF_8));
		FileSystems.newFileSystem(URI.create("rw:///"), Collections.singletonMap("RW_DIR", rwDir.toString()));
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(RWBlueprintsConfig.class);
		try {
			// Clearing the blueprint rows lets Oak count as new whatever an earlier run stored.
			sql(context.getBean(BasicDataSource.class), "DELETE FROM BLUEPRINT", "DELETE FROM PRODUCT", "DELETE FROM PROVIDER");
			DataManager dm = context.getBean(DataManager.class);
			List<String> shown = new ArrayList<>();
			// One found and one new: the damaged files are not counted and do not stop the scan
			// before Oak is stored.
			assertEquals("Found 1 blueprints, 1 new blueprints", refresh(dm, shown));
			// Paths read provider/product/rest: Acme/Scenery/Trees\Stub Oak.bin splits into Acme,
			// Scenery and Trees\Stub Oak.bin, while here the file lies directly in Prod, so no
			// backslash part follows.
			assertEquals(Arrays.asList("Prov/Prod/Oak.bin|Stub Oak|cSceneryBlueprint|Trees|true"), shown);
			// Building a Blueprint on a path that does not exist throws NoSuchFileException
			// instead of giving a blueprint.
			assertThrows(NoSuchFileException.class, () -> new Blueprint(dm, null, null, "", product.resolve("Missing.bin")));
		} finally {
			// the asset window's test refreshes the stub blueprints into this database after it
			sql(context.getBean(BasicDataSource.class), "DELETE FROM BLUEPRINT", "DELETE FROM PRODUCT", "DELETE FROM PROVIDER");
			context.close();
			StubInstallation.use();
		}
	}

	/**
	 * Starts RefreshBlueprints.refresh on the event thread as AssetDatabase.refreshBlueprints does,
	 * waits until its scan thread fills the table model and checks that the progress dialog is gone.
	 *
	 * @param shown gets the rows of the table model
	 * @return the counts the scan prints
	 */
	private static String refresh(DataManager dm, List<String> shown) throws Exception {
		// The scan prints its counts to System.out, so stdout goes to an autoflushing buffer until
		// the wait ends; the finally restores it even if the wait fails.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream stdout = System.out;
		System.setOut(new PrintStream(out, true));
		CountDownLatch filled = new CountDownLatch(1);
		// The latch drops on the first addAll, where the scan hands its list over; a later call
		// only counts down a latch already at zero, which does nothing.
		AssetTableModel tm = new AssetTableModel() {
			private static final long serialVersionUID = 1L;

			@Override
			public void addAll(List<Blueprint> data) {
				super.addAll(data);
				filled.countDown();
			}
		};
		try {
			// invokeAndWait returns once refresh has run on the event thread, while the scan goes
			// on in its own thread, hence the latch.
			SwingUtilities.invokeAndWait(() -> new RefreshBlueprints(dm, null).refresh(tm));
			assertTrue(filled.await(15, TimeUnit.SECONDS), "refresh finished");
		} finally {
			System.setOut(stdout);
		}
		List<Blueprint> blueprints = new ArrayList<>();
		SwingUtilities.invokeAndWait(() -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && "Scanning for Blueprints".equals(((JDialog) w).getTitle())) {
					// Every dialog with the progress title, from this or an earlier call, must be
					// hidden by now; disposing it stops them from piling up.
					assertFalse(w.isShowing(), "progress dialog hidden");
					w.dispose();
				}
			}
			for (int i = 0; i < tm.getRowCount(); i++) {
				blueprints.add(tm.getRow(i));
			}
		});
		// Cleared so that each call replaces the caller's list rather than adding to it.
		shown.clear();
		shown.addAll(rows(blueprints));
		// \R splits on any line break, e.g. keeping "Found 25 blueprints, 0 new blueprints"; with
		// no such line the whole output is returned, so a failing assertion shows it.
		return Arrays.stream(out.toString().split("\\R")).filter(l -> l.startsWith("Found ")).findFirst().orElse(out.toString());
	}

	private static List<String> rows(List<Blueprint> blueprints) {
		// Sorting removes the scan order, so the joined fields compare with the sorted expected
		// list.
		return blueprints.stream().map(b -> b.getRWPath() + "|" + b.getName() + "|" + b.getBlueprintType() + "|" + b.getCategory() + "|"
				+ b.isValidInScenarios()).sorted().collect(Collectors.toList());
	}

	private static void sql(BasicDataSource ds, String... statements) throws Exception {
		// All statements share one connection and one Statement and run in the given order; the
		// first failure stops the rest, and both are closed either way.
		try (Connection c = ds.getConnection(); Statement s = c.createStatement()) {
			for (String statement : statements) {
				s.execute(statement);
			}
		}
	}
}
