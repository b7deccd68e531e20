package ch.tkl.rw.display;

import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.fs.RWFileStore;
import ch.tkl.rw.reader.ObjectLoader;
import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.routes.RouteStore;
import ch.tkl.rw.types.OwnedEntity;
import ch.tkl.rw.types.PosOri;
import ch.tkl.rw.types.RecordSet;
import ch.tkl.rw.types.ScenarioNetworkProperties;
import ch.tkl.rw.types.network.SpawnPointComponent;
import ch.tkl.rw.types.network.SpawnPointProperty;

import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;

/**
 * QD info (job 4): the start points of the template scenario, collected from its
 * ScenarioNetworkProperties.bin as TrackMain.displayQDInfo and QDInfo.setScenarioNetworkProperties
 * do, with the destinations and the position a selected start point gives Ctrl+W.
 */
class QDInfoTest {

	@BeforeAll
	static void setUp() throws Exception {
		StubInstallation.use();
	}

	@Test
	void startPointsAndDestinationsOfTheTemplateScenario() throws Exception {
		ExecutorService es = Executors.newFixedThreadPool(2);
		RouteStore rs = new RouteStore(es, new BlueprintCache(new RWFileStore()));
		List<RouteInfo> routes = new CopyOnWriteArrayList<>();
		rs.scanRoutes(routes).get();
		for (int i = 0; i < 200 && routes.size() < 2; i++) {
			Thread.sleep(10);
		}
		RouteInfo route = routes.stream().filter(r -> r.getRouteName().equals("Stubland Valley")).findFirst().get();
		List<Scenario> scenarios = new ArrayList<>();
		rs.readScenarios(scenarios::addAll, route).get(10, TimeUnit.SECONDS);
		es.shutdown();
		Scenario template = scenarios.stream().filter(s -> "eTemplateScenarioClass".equals(s.getScenarioClass())).findFirst().get();

		RecordSet r = ObjectLoader.load(Scenario.scenarioFilePath(template, "ScenarioNetworkProperties.bin"), RecordSet.class).get();
		List<ScenarioNetworkProperties> lsnp = r.getRecord();
		List<OwnedEntity> spawnPoints = lsnp.stream()
				.flatMap(snp -> snp.getProperty().stream())
				.map(ScenarioNetworkProperties.UnlinkedPropertyPair::getProperty)
				.flatMap(p -> QDInfo.filterInstance(p, SpawnPointProperty.class))
				.map(p -> p.getEntity())
				.collect(Collectors.toList());

		// QDInfo lists every spawn point; only player spawn points show their start name
		assertEquals("[Marker - Player Spawn Point, Marker - Player Spawn Point, Marker - AI  Spawn Point, Marker - Consist Spawn Point]",
				spawnPoints.stream().map(OwnedEntity::getName).collect(Collectors.toList()).toString());
		assertEquals("Stubland West Portal Start: [Stubland Platform 1|Stubland Platform|false, Stubland East Yard|East Yard Sidings|true]\n"
				+ "Goods Siding Start: [Stubland West Portal|Westbound Exit|false]",
				spawnPoints.subList(0, 2).stream().map(o -> o.get(SpawnPointComponent.class).get()).map(c -> c.getFriendlyStartName() + ": "
						+ c.getDestination().stream().map(d -> d.getEntityTargetName() + "|" + d.getFriendlyName() + "|" + d.isAlwaysGoVia())
								.collect(Collectors.toList()))
						.collect(Collectors.joining("\n")));

		// (150, 300) m from the route origin 47.25 N 8.75 E, in degrees as Ctrl+W copies them
		Point2D p = CopyWorldCoordinates.toDegrees(route.getUTM().relative(spawnPoints.get(0).get(PosOri.class).get()));
		assertEquals("47.2527038 8.7519697", String.format(Locale.ENGLISH, "%.7f %.7f", p.getY(), p.getX()));
	}
}
