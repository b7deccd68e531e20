package ch.tkl.rw.display;

import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.jupiter.api.Assertions.assertTrue;

import ch.tkl.log.MemoryAppender;
import ch.tkl.rw.reader.ObjectLoader;
import ch.tkl.rw.routes.SRouteReader;
import ch.tkl.rw.types.RouteProperties;

import java.net.URI;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import org.springframework.context.ApplicationContext;

/**
 * Selecting a route in the main window without the window: the SRouteReader of the Spring context
 * reads the route into a TrackMain that keeps the route data instead of showing it.
 */
public final class RouteReading {
	private RouteReading() {
	}

	/** The route as RouteStore finds it in rw:///Content/Routes. */
	public static RouteInfo route(String routeId) {
		Path routePath = Paths.get(URI.create("rw:///Content/Routes")).resolve(routeId);
		return new RouteInfo(routePath, ObjectLoader.load(routePath.resolve("RouteProperties.xml"), RouteProperties.class).get());
	}

	/** Returns the route data once the reader enables the window again, i.e. all its tasks are done. */
	public static RouteData read(ApplicationContext context, RouteInfo r) throws Exception {
		CountDownLatch enabled = new CountDownLatch(1);
		AtomicReference<RouteData> data = new AtomicReference<>();
		TrackMain tm = new TrackMain(new MemoryAppender<>()) {
			@Override
			public void showStatus(String status) {
			}

			@Override
			public void setRouteDimension(RouteDimension rd) {
			}

			@Override
			public void setRouteData(RouteData rd) {
				data.set(rd);
			}

			@Override
			public void setEnabled(boolean e) {
				if (e)
					enabled.countDown();
			}
		};
		context.getBean(SRouteReader.class).read(tm, r, scenarios -> {
		});
		assertTrue(enabled.await(20, SECONDS), "route read in time");
		return data.get();
	}
}
