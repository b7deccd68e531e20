package ch.tkl.rw.routes;

import ch.tkl.rw.BaseSettings;
import ch.tkl.rw.display.RouteInfo;
import ch.tkl.rw.display.Scenario;
import ch.tkl.rw.reader.ObjectLoader;
import ch.tkl.rw.types.RouteProperties;
import ch.tkl.rw.types.ScenarioProperties;
import ch.tkl.swing.BaseSwingWorker;
import ch.tkl.swing.Subscriber;
import ch.tkl.utils.Settings;
import ch.tkl.utils.Utils;

import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.nio.file.DirectoryStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import javax.swing.SwingWorker;

import org.slf4j.Logger;
import org.slf4j.MDC;

public class RouteStore {

	private static Logger logger = Utils.makeLogger();

	private static DirectoryStream.Filter<Path> DIRECTORY_FILTER = new DirectoryStream.Filter<Path>() {

		@Override
		public boolean accept(Path entry) throws IOException {
			return Files.isDirectory(entry);
		}
	};

	private ExecutorService es;

	public RouteStore(ExecutorService es) {
		this.es = es;
	}

	/**
	 * Null when the RW_DIR setting is absent; callers treat that as nothing to scan.
	 */
	private static Path rwRoot() {
		final String root = Settings.get(BaseSettings.RW_DIR);
		if (root == null) {
			return null;
		}
		return Paths.get(root);
	}

	/**
	 * Blocks until the background scan ends; failures are printed and whatever was collected is
	 * returned.
	 */
	public List<RouteInfo> scanRoutes() {
		final List<RouteInfo> result = new ArrayList<RouteInfo>();
		final SwingWorker<?, ?> w = scanRoutes(result);
		// No worker when the RW directory is not configured
		if (w != null) {
			try {
				w.get();
			} catch (InterruptedException | ExecutionException e) {
				e.printStackTrace();
			}
		}

		return result;

	}

	public SwingWorker<?, ?> scanRoutes(List<RouteInfo> result) {
		return scanRoutes(result, null);
	}

	/**
	 * Returns null when no RW directory is set. Routes are added in process(), which runs on the
	 * Swing event thread. With a comparator, each route goes to its sorted position, so routes
	 * must already be sorted by that comparator.
	 */
	public SwingWorker<?, ?> scanRoutes(final List<RouteInfo> routes, final Comparator<RouteInfo> comparator) {
		if (rwRoot() == null) {
			return null;
		}

		final BaseSwingWorker<RouteInfo> scanner = new BaseSwingWorker<RouteInfo>() {

			@Override
			protected List<RouteInfo> doInBackground() throws Exception {
				doScanRoutes(this);
				return null;
			}

			@Override
			protected void process(List<RouteInfo> chunks) {
				if (comparator == null) {
					routes.addAll(chunks);
				} else {
					for (final RouteInfo r : chunks) {
						// binarySearch returns -(insertion point) - 1 when no match is found. For
						// example, -3 means insert at index 2. An equal element's index puts the
						// new route before it.
						final int i = Collections.binarySearch(routes, r, comparator);
						routes.add(i < 0 ? -i - 1 : i, r);
					}
				}
			}

			@Override
			protected void done() {
				// get() rethrows any exception from doInBackground, so it is logged here rather
				// than lost.
				try {
					get();
				} catch (ExecutionException | InterruptedException e) {
					logger.error("Exception while reading routes", e);
				}
			}

		};

		es.execute(scanner);

		return scanner;
	}

	private void doScanRoutes(BaseSwingWorker<RouteInfo> worker) throws URISyntaxException {
		final List<RouteInfo> result = new ArrayList<>();
		// Paths.get needs a file system provider installed for the rw scheme, otherwise it throws
		// FileSystemNotFoundException.
		final Path routesFolder = Paths.get(new URI("rw:///Content/Routes"));

		// Only subdirectories of Content/Routes count as routes.
		try (DirectoryStream<Path> routes = Files.newDirectoryStream(routesFolder, DIRECTORY_FILTER)) {
			for (final Path route : routes) {
				MDC.put("route", route.toString());
				// Errors are handled per route, so one bad RouteProperties.xml is logged and the
				// scan goes on.
				try {
					if (Files.isRegularFile(route.resolve("RouteProperties.xml"))) {
						final RouteInfo routeProperties = readRouteProperties(result, route);
						if (routeProperties != null) {
							worker.publish(routeProperties);
						}
					} else {
						logger.warn("Reading routes found no RouteProperties.xml for route " + route);
					}
				} catch (IOException e) {
					logger.warn("Could not read RouteProperties.xml for route " + route.getFileName(), e);
				} catch (RuntimeException e) {
					logger.warn("Invalid RouteProperties.xml for route " + route.toString(), e);
				}
			}
		} catch (IOException e) {
			logger.warn("Problems reading route directory", e);
		} finally {
			MDC.clear();
		}

	}

	/**
	 * Returns null when the file loads as empty; a non-null route is also appended to result.
	 */
	private RouteInfo readRouteProperties(List<RouteInfo> result, Path routePath) throws IOException {
		final Path propPath = routePath.resolve("RouteProperties.xml");
		Optional<RouteProperties> routeProperties = ObjectLoader.load(propPath, RouteProperties.class);

		if (!routeProperties.isPresent()) {
			return null;
		}

		final RouteInfo route = new RouteInfo(routePath, routeProperties.get());
		result.add(route);

		return route;

	}

	/**
	 * Scenarios reach the subscriber on the event thread as they are found. The returned Future
	 * yields a placeholder Object once the scan has run.
	 */
	public Future<Object> readScenarios(Subscriber<Scenario> scenarioSubscriber, RouteInfo route) {
		final BaseSwingWorker<Scenario> scanner = new BaseSwingWorker<Scenario>() {

			@Override
			protected List<Scenario> doInBackground() throws Exception {
				final List<Scenario> result = new ArrayList<Scenario>();
				final Map<String, Scenario> scenariosById = new HashMap<>();

				final Path routePath = Paths.get(new URI("rw:///Content/Routes")).resolve(route.getRouteId());
				final Path scenarioPath = routePath.resolve("Scenarios");

				readScenarios(scenariosById, route, scenarioPath, this);

				result.addAll(scenariosById.values());

				return result;
			}

			@Override
			protected void process(List<Scenario> chunks) {
				scenarioSubscriber.process(chunks);
			}

		};

		return es.submit(scanner, new Object());

	}

	/**
	 * worker may be null, and then nothing is published. A missing or unreadable Scenarios folder
	 * ends with no scenarios.
	 */
	private void readScenarios(Map<String, Scenario> scenarios, RouteInfo route, Path routeScenarioPath, BaseSwingWorker<Scenario> worker) {
		try (DirectoryStream<Path> scenarioPaths = Files.newDirectoryStream(routeScenarioPath)) {
			for (final Path scenarioPath : scenarioPaths) {
				try {
					final Path propPath = scenarioPath.resolve("ScenarioProperties.xml");
					if (!Files.isRegularFile(propPath)) {
						continue;
					}

					final Optional<ScenarioProperties> sp = ObjectLoader.load(propPath, ScenarioProperties.class);
					if (!sp.isPresent()) {
						continue;
					}

					Scenario scenario = new Scenario(route, scenarioPath.getFileName().toString(), sp.get());
					// The first scenario seen for an ID is kept; a later duplicate only updates
					// the stored one's save date.
					if (!scenarios.containsKey(scenario.getScenarioId())) {
						scenarios.put(scenario.getScenarioId(), scenario);
						if (worker != null) {
							worker.publish(scenario);
						}
					} else {
						scenario = scenarios.get(scenario.getScenarioId());
					}

					// Read last play date.

					final Path routePath = rwRoot().resolve("Content/Routes").resolve(route.getRouteId());
					// The save path is rebuilt from rwRoot() and the scenario ID, so RW_DIR must
					// be set at this point.
					final Path scenarioSavePath = routePath.resolve("Scenarios").resolve(scenario.getScenarioId());
					final Path currentSave = scenarioSavePath.resolve("CurrentSave.bin");
					if (Files.isRegularFile(currentSave)) {
						// The last play date is the modification time of CurrentSave.bin.
						Date saveDate = new Date(Files.getLastModifiedTime(currentSave).toMillis());
						scenario.setLastSavedTimestamp(saveDate);
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		} catch (IOException e) {

		}

	}

}
