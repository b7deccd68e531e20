package ch.tkl.rw.asset;

import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.asset.model.Blueprint;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.dbcp.BasicDataSource;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

import static org.junit.jupiter.api.Assertions.assertEquals;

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
		StubInstallation.use();
	}

	/**
	 * Scans stubs/ Assets (disk files, binary SERZ and XML blueprints inside .ap packs) into the
	 * database of %APPDATA%/RWInfo/db, as Tools → refresh blueprints does; a second refresh adds
	 * nothing, and after a SHUTDOWN the reopened database lists the same rows in the window's query.
	 */
	@Test
	void refreshStoresTheStubBlueprintsOnce() throws Exception {
		AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(RWBlueprintsConfig.class);
		BasicDataSource ds = context.getBean(BasicDataSource.class);
		sql(ds, "DELETE FROM BLUEPRINT", "DELETE FROM PRODUCT", "DELETE FROM PROVIDER", "DELETE FROM CATEGORY", "DELETE FROM BLUEPRINTTYPE");
		DataManager dm = context.getBean(DataManager.class);

		assertEquals(25, refresh(dm));
		assertEquals(STUB_BLUEPRINTS, rows(dm.findBlueprints()));
		assertEquals(0, refresh(dm));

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
	 * Runs the three passes of the thread that RefreshBlueprints.refresh starts, in its order
	 * (refresh itself first opens its progress dialog, which needs a display).
	 *
	 * @return the number of new blueprints the scan counted
	 */
	private static int refresh(DataManager dm) throws Exception {
		RefreshBlueprints rb = new RefreshBlueprints(dm, null);
		for (String pass : new String[] {"findProviders", "findProducts", "findFiles"}) {
			Method m = RefreshBlueprints.class.getDeclaredMethod(pass);
			m.setAccessible(true);
			m.invoke(rb);
		}
		Field newBlueprints = RefreshBlueprints.class.getDeclaredField("newBlueprints");
		newBlueprints.setAccessible(true);
		return newBlueprints.getInt(rb);
	}

	private static List<String> rows(List<Blueprint> blueprints) {
		return blueprints.stream().map(b -> b.getRWPath() + "|" + b.getName() + "|" + b.getBlueprintType() + "|" + b.getCategory() + "|"
				+ b.isValidInScenarios()).sorted().collect(Collectors.toList());
	}

	private static void sql(BasicDataSource ds, String... statements) throws Exception {
		try (Connection c = ds.getConnection(); Statement s = c.createStatement()) {
			for (String statement : statements) {
				s.execute(statement);
			}
		}
	}
}
