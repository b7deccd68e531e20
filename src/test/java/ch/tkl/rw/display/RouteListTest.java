package ch.tkl.rw.display;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import ch.tkl.rw.StubInstallation;
import ch.tkl.rw.routes.RouteStore;

import com.jgoodies.common.collect.ArrayListModel;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;
import org.springframework.context.annotation.AnnotationConfigApplicationContext;

class RouteListTest {

	/** The route list of the main window at start-up, filled as TrackMain fills it. */
	@Test
	void startUpListsTheRoutesOfTheRailWorksFolder() throws Exception {
		StubInstallation.use();
		// Stubland Branch exists only inside its MainContent.ap
		assertFalse(Files.exists(StubInstallation.RW_DIR.resolve("Content/Routes/c7e94f12-3a5b-4d8c-b1e0-6f2a9d3c5e81/RouteProperties.xml")));
		ArrayListModel<RouteInfo> routes = new ArrayListModel<>();
		try (AnnotationConfigApplicationContext context = new AnnotationConfigApplicationContext(AppConfig.class)) {
			context.getBean(RouteStore.class).scanRoutes(routes, Comparator.comparing(RouteInfo::getRouteName).thenComparing(RouteInfo::getRouteId))
					.get(10, TimeUnit.SECONDS);
		}
		// the found routes reach the list on the event thread, shortly after the scan
		List<String> names = new ArrayList<>();
		List<String> ids = new ArrayList<>();
		for (int i = 0; i < 100 && names.size() < 2; i++) {
			Thread.sleep(20);
			SwingUtilities.invokeAndWait(() -> {
				names.clear();
				ids.clear();
				routes.forEach(r -> {
					names.add(r.getRouteName());
					ids.add(r.getRouteId());
				});
			});
		}
		assertEquals(List.of("Stubland Branch", "Stubland Valley"), names);
		assertEquals(List.of("c7e94f12-3a5b-4d8c-b1e0-6f2a9d3c5e81", "5d0c2a8e-7b41-4f3a-9c6e-2e8f1b7d4a90"), ids);
	}
}
