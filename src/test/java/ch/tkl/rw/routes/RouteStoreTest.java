package ch.tkl.rw.routes;

import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.display.RouteInfo;
import ch.tkl.rw.display.Scenario;
import ch.tkl.rw.fs.RWFileStore;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The scenario list of a route and the save times ScenarioLister shows, read by
 * RouteStore from stubs/ as the main window and ScenarioLister read them.
 */
class RouteStoreTest {
	private static ExecutorService es;
	private static RouteStore rs;
	private static Map<String, RouteInfo> routes;

	@BeforeAll
	static void setUp() throws Exception {
		StubInstallation.use();
		es = Executors.newFixedThreadPool(8);
		rs = new RouteStore(es, new BlueprintCache(new RWFileStore()));
		List<RouteInfo> found = new CopyOnWriteArrayList<>();
		rs.scanRoutes(found).get();
		// the routes reach the list on the event thread, after the worker is done
		for (int i = 0; i < 200 && found.size() < 2; i++) {
			Thread.sleep(10);
		}
		routes = found.stream().collect(Collectors.toMap(RouteInfo::getRouteName, Function.identity()));
	}

	@AfterAll
	static void tearDown() {
		es.shutdownNow();
	}

	/** The blocking scan has all routes in its list when it returns. */
	@Test
	void blockingScanReturnsAllRoutes() {
		assertEquals(Set.of("Stubland Valley", "Stubland Branch"), rs.scanRoutes().stream().map(RouteInfo::getRouteName).collect(Collectors.toSet()));
	}

	/** Sorted by provider: both stub routes come from TKL, so the second compares equal to the first and is kept beside it. */
	@Test
	void sortedScanKeepsRoutesThatCompareEqual() throws Exception {
		List<RouteInfo> sorted = new CopyOnWriteArrayList<>();
		rs.scanRoutes(sorted, Comparator.comparing(r -> r.getBlueprintID().getBlueprintSetID().getProvider())).get();
		for (int i = 0; i < 200 && sorted.size() < 2; i++) {
			Thread.sleep(10);
		}
		assertEquals(2, sorted.size());
	}

	/** Reads the scenarios as the main window does and sorts them as its list does. */
	private static List<Scenario> scenarios(String routeName) throws Exception {
		List<Scenario> result = new ArrayList<>();
		rs.readScenarios(result::addAll, routes.get(routeName)).get(10, TimeUnit.SECONDS);
		result.sort(Scenario.SCENARIO_COMPARATOR);
		return result;
	}

	@Test
	void scenarioListOfARouteWithTheLocoFromScenarioBin() throws Exception {
		List<Scenario> list = scenarios("Stubland Valley");
		assertEquals("[<html><span color=\"red\">Stubland Career Freight</span>, <html><span color=\"blue\">Stubland Free Roam</span>, "
				+ "Stubland Morning Stopper, <html><span color=\"green\">Stubland Quick Drive</span>]",
				list.stream().map(Scenario::getRichName).collect(Collectors.toList()).toString());

		Scenario stopper = list.get(2);
		// the player's consist, not the AI consist before it, and its first vehicle
		assertEquals("Stub Class 66", stopper.getDriverLoco());
		assertTrue(stopper.hasScenarioBin());
		assertEquals("<html>Id: a15c0001-6f3e-4c2a-8d1b-7e9f0a2b3c41<br>Start: " + stopper.startTime()
				+ "<br>Weather: Stub Sunny<br>Season: Summer<br>Loco: Stub Class 66<br>Service Name: 1A23 Stubland Stopper", stopper.getTooltip());
		assertTrue(stopper.startTime().matches("14\\.06\\.2016 0?8:30.*"), stopper.startTime());
		Path save = StubInstallation.RW_DIR.resolve("Content/Routes/5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90/Scenarios/a15c0001-6f3e-4c2a-8d1b-7e9f0a2b3c41/CurrentSave.bin");
		assertEquals(Files.getLastModifiedTime(save).toMillis(), stopper.getLastSavedTimestamp().getTime());

		// the career scenario takes its loco from the front-end driver list
		Scenario career = list.get(0);
		assertEquals("Stub Class 66", career.getDriverLoco());
		assertTrue(career.getTooltip().contains("<br>Weather: Stub Sunny<br>Weather extension: Stub Drizzle<br>Season: Autumn<br>Loco: Stub Class 66"), career.getTooltip());
		// free roam and template scenarios: no Scenario.bin, no driver list
		assertEquals("", list.get(1).getDriverLoco() + list.get(3).getDriverLoco());
	}

	@Test
	void packedScenarioIsReadAndABadStartTimeIsSkipped() throws Exception {
		List<Scenario> list = scenarios("Stubland Branch");
		// b25c0003 is inside MainContent.ap; b25c0004 (StartTime 86400) is left out
		assertEquals("[b25c0001-4e5f-4a61-8b2c-3d4e5f6a7b81 <html><span color=\"Teal\">Branch Shuttle Relay</span>, "
				+ "b25c0003-6a7b-4c83-ad4e-5f6a7b8c9da3 Branch Timetable, "
				+ "b25c0002-5f6a-4b72-9c3d-4e5f6a7b8c92 <html><span color=\"fuchsia\">Branch Workshop Special</span>]",
				list.stream().map(s -> s.getScenarioId() + " " + s.getRichName()).collect(Collectors.toList()).toString());
		assertTrue(list.get(0).getLastSavedTimestamp() != null, "CurrentSave.bin of the relay");
		assertNull(list.get(1).getLastSavedTimestamp());
	}
}
