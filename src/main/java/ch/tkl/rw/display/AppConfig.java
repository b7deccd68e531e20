/*
 * Spring wiring for the display. It makes one shared eight-thread executor and single instances of
 * the file store, blueprint cache, route store and route reader, and creates the exporters fresh
 * on each request. Because the class is a proxied @Configuration, calls such as executorService()
 * inside other bean methods return the container's single instance rather than building a new
 * pool.
 */
package ch.tkl.rw.display;

import ch.tkl.rw.asset.RWBlueprintsConfig;
import ch.tkl.rw.fs.RWFileStore;
import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.routes.RouteStore;
import ch.tkl.rw.routes.SRouteReader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;
import org.springframework.context.annotation.Import;
import org.springframework.context.annotation.Scope;

@Configuration
@Import(RWBlueprintsConfig.class)
public class AppConfig {

  /**
   * The container calls shutdown on the pool when the context closes.
   */
  @Bean(destroyMethod = "shutdown")
  public ExecutorService executorService() {
    return Executors.newFixedThreadPool(8);
  }
  
  @Bean
  public RouteStore routeStore() {
    return new RouteStore(executorService(), blueprints());
  }
  
  @Bean
  public RWFileStore fileStore() {
    return new RWFileStore();
  }
  
  @Bean
  public BlueprintCache blueprints() {
    return new BlueprintCache(fileStore());
  }
  
  @Bean
  public SRouteReader routeReader() {
    return new SRouteReader(executorService(), routeStore(), blueprints());
  }
  
  /**
   * Prototype scope gives each lookup its own exporter, while all of them share the singleton
   * executor and blueprint cache.
   */
  @Bean
  @Scope(value = "prototype")
  public RouteExporter routeExporter() {
    return new RouteExporter(executorService(), blueprints());
  }
  
  @Bean
  @Scope(value = "prototype")
  public ScenarioExporter scenarioExporter() {
    return new ScenarioExporter(routeStore());
  }
}
