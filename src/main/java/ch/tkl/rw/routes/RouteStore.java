/*
 * Finds routes and their scenarios in the installation and hands each one out as soon as it is
 * read. Each scan runs as a SwingWorker submitted to the given executor. The background part walks
 * the directories and publishes every item, and process() passes the chunks on from the event
 * thread, into a caller's list for routes or a Subscriber for scenarios. Route folders are listed
 * through the rw URI and must have GUID-shaped names. Scenario save times are read from the
 * directory named by the RW_DIR setting, and without that setting no route scan starts.
 */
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
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.regex.Pattern;

import javax.swing.SwingWorker;

import org.slf4j.Logger;
import org.slf4j.MDC;

public class RouteStore {
    private static Logger logger = Utils.makeLogger();

    /**
     * Five groups of 8, 4, 4, 4 and 12 characters. The classes are [0-9a-z] with case ignored, so
     * any letter counts, not only hex digits.
     */
    private static final Pattern GUID_PATTERN = Pattern.compile("[0-9a-z]{8}(-[0-9a-z]{4}){3}-[0-9a-z]{12}", Pattern.CASE_INSENSITIVE);

    /**
     * Accepts only directories with a matching name. Files are dropped silently, and directories
     * with other names are logged at debug level.
     */
    private static DirectoryStream.Filter<Path> DIRECTORY_FILTER = new DirectoryStream.Filter<Path>() {
        @Override
        public boolean accept(Path entry) throws IOException {
            if (Files.isDirectory(entry)) {
                if (GUID_PATTERN.matcher(entry.getFileName().toString()).matches()) {
                    return true;
                } else {
                    logger.debug("Directory name does not match pattern: " + entry);
                    return false;
                }
            } else
                return false;
        }
    };

    private ExecutorService es;
    private BlueprintCache bpc;

    public RouteStore(ExecutorService es, BlueprintCache bpc) {
        this.es = es;
        this.bpc = bpc;
    }

    /**
     * Returns null when RW_DIR is unset, and callers use that to skip scanning.
     */
    private static Path rwRoot() {
        String root = Settings.get(BaseSettings.RW_DIR);
        if (root == null) {
            return null;
        }
        return Paths.get(root);
    }

    /**
     * Blocking variant. With no installation directory it returns an empty list. Exceptions from
     * the worker are printed, and an empty list is returned. The routes are the worker's result,
     * so they are complete on return, also on the event thread.
     */
    public List<RouteInfo> scanRoutes() {
        List<RouteInfo> result = new ArrayList<>();
        // The list given here is filled by process() but never read; the routes come from get(),
        // which blocks until doInBackground returns.
        SwingWorker<?, ?> w = scanRoutes(new ArrayList<>());
        if (w == null) {
            return result;
        }
        try {
            result.addAll(Utils.cast(w.get()));
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return result;
    }

    public SwingWorker<?, ?> scanRoutes(List<RouteInfo> result) {
    	return scanRoutes(result, null);
    }

    /**
     * Returns null without RW_DIR, otherwise the worker that has already been handed to the
     * executor. The routes list is changed only from process(), which SwingWorker runs on the
     * event thread, so the caller should read the list there.
     */
    public SwingWorker<?, ?> scanRoutes(List<RouteInfo> routes, final Comparator<RouteInfo> comparator) {
        if (rwRoot() == null) {
            return null;
        }
        BaseSwingWorker<RouteInfo> scanner = new BaseSwingWorker<RouteInfo>() {

            @Override
            protected List<RouteInfo> doInBackground() throws Exception {
                return doScanRoutes(this);
            }

            @Override
            protected void process(List<RouteInfo> chunks) {
            	if (comparator==null) {
            		routes.addAll(chunks);
            	} else {
            		// keep the list sorted by inserting at the binary search insertion point
            		for (RouteInfo r : chunks) {
            			// Requires routes to be sorted by comparator already. The insertion point
            			// comes back as -(point) - 1, e.g. i = -3 inserts at index 2.
            			// An equal route found at i (i >= 0) is inserted at i.
            			int i = Collections.binarySearch(routes, r, comparator);
            			routes.add(i < 0 ? -i-1 : i, r);
            		}
            	}
            }

            // get() does not block here, because done() runs after the background work ends; it is
            // called only to surface an exception so that it can be logged.
            @Override
            protected void done() {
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

    /**
     * An error in one route is logged and the loop goes on. An error while listing the folder
     * stops the scan but keeps the routes read so far. The MDC route key adds the route path to
     * every log line. clear() in finally then removes all MDC keys of this thread once the loop
     * ends.
     */
    private List<RouteInfo> doScanRoutes(BaseSwingWorker<RouteInfo> worker) throws URISyntaxException {
        List<RouteInfo> result = new ArrayList<>();
        Path routesFolder = Paths.get(new URI("rw:///Content/Routes"));
        try (DirectoryStream<Path> routes = Files.newDirectoryStream(routesFolder, DIRECTORY_FILTER)) {
            for (Path route : routes) {
                MDC.put("route", route.toString());
                try {
                    if (Files.isRegularFile(route.resolve("RouteProperties.xml"))) {
                        RouteInfo routeInfo = readRouteProperties(result, route);
                        if (routeInfo != null) {
                            worker.publish(routeInfo);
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
        return result;
    }

    /**
     * Adds the route to result as well as returning it. Null means ObjectLoader gave nothing, and
     * the route is then neither added nor published.
     */
    private RouteInfo readRouteProperties(List<RouteInfo> result, Path routePath) throws IOException {
        Path propPath = routePath.resolve("RouteProperties.xml");
        Optional<RouteProperties> r = ObjectLoader.load(propPath, RouteProperties.class);
        if (!r.isPresent()) {
            return null;
        }
        RouteInfo route = new RouteInfo(routePath, r.get());
        result.add(route);
        return route;
    }


    /**
     * The returned future completes with a new Object whether the scan succeeded or threw, since
     * done() does not call get(). Scenarios reach the subscriber only through process().
     */
    public Future<Object> readScenarios(final Subscriber<Scenario> scenarioSubscriber, final RouteInfo route) {
        // done() runs on the event thread after the last chunk went to the subscriber.
        CompletableFuture<Object> delivered = new CompletableFuture<>();
        BaseSwingWorker<Scenario> scanner = new BaseSwingWorker<Scenario>() {

            @Override
            protected List<Scenario> doInBackground() throws Exception {
                List<Scenario> result = new ArrayList<>();
                // Keyed by scenario id, so each id is kept once, and the returned list follows
                // HashMap order.
                Map<String, Scenario> scenariosById = new HashMap<>();
                Path routePath = Paths.get(new URI("rw:///Content/Routes")).resolve(route.getRouteId());
                Path scenarioPath = routePath.resolve("Scenarios");
                readScenarios(scenariosById, route, scenarioPath, this);
                result.addAll(scenariosById.values());
                return result;
            }

            @Override
            protected void process(List<Scenario> chunks) {
            	scenarioSubscriber.process(chunks);
            }

            @Override
            protected void done() {
                delivered.complete(new Object());
            }
        };
        es.execute(scanner);
        return delivered;
    }

    /**
     * A missing or unreadable Scenarios folder makes newDirectoryStream throw an IOException,
     * which the outer catch drops, so the route simply has no scenarios. Each scenario folder with
     * a loadable ScenarioProperties.xml gives one Scenario, and a problem in one folder is logged
     * before the next folder is tried.
     */
    private void readScenarios(Map<String, Scenario> scenarios, RouteInfo route, Path routeScenarioPath, BaseSwingWorker<Scenario> worker) {
        try (DirectoryStream<Path> scenarioPaths = Files.newDirectoryStream(routeScenarioPath)) {
            for (Path scenarioPath: scenarioPaths) {
                try {
                    Path propPath = scenarioPath.resolve("ScenarioProperties.xml");
                    if (Files.isRegularFile(propPath)) {
                        Optional<ScenarioProperties> sp = ObjectLoader.load(propPath, ScenarioProperties.class);
                        if (!sp.isPresent()) {
                            continue;
                        }
                        Scenario scenario = new Scenario(bpc, route, String.valueOf(scenarioPath.getFileName()), sp.get());
                        // Only the first scenario per id is published; a later one with the same
                        // id updates the stored scenario's timestamp instead.
                        if (!scenarios.containsKey(scenario.getScenarioId())) {
                            scenarios.put(scenario.getScenarioId(), scenario);
                            if (worker!=null) worker.publish(scenario);
                        } else {
                            scenario = scenarios.get(scenario.getScenarioId());
                        }
                        // the save timestamp is read from the local installation directory
                        Path routePath = rwRoot().resolve("Content/Routes").resolve(route.getRouteId());
                        Path scenarioSavePath = routePath.resolve("Scenarios").resolve(scenario.getScenarioId());
                        Path currentSave = scenarioSavePath.resolve("CurrentSave.bin");
                        // The timestamp is set after publish, so the subscriber may see a scenario
                        // before its timestamp is filled in.
                        if (Files.isRegularFile(currentSave)) {
                            Date saveDate = new Date(Files.getLastModifiedTime(currentSave).toMillis());
                            scenario.setLastSavedTimestamp(saveDate);
                        }
                    }
                } catch (IOException | RuntimeException e) {
                    logger.warn(String.format("Problem reading route %s, Scenario %s", route.getRouteId(), scenarioPath.getFileName()), e);
                }
            }
        } catch (IOException e) {
        }
    }
}
