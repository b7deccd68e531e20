package ch.tkl.rw.display;

import ch.tkl.rw.fs.RWFileStore;
import ch.tkl.rw.routes.BlueprintCache;
import ch.tkl.rw.routes.RouteStore;
import ch.tkl.rw.routes.SRouteReader;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.Configuration;

@Configuration
public class AppConfig {
    /**
     * Spring calls shutdown on context close so the pool threads don't keep the JVM alive.
     */
    @Bean(destroyMethod="shutdown")
    public ExecutorService executorService() {
        return Executors.newFixedThreadPool(8);
    }

    @Bean
    public RouteStore routeStore() {
        // Inside a @Configuration class these bean method calls return the container singletons.
        // RouteStore and SRouteReader share one 8-thread pool.
        return new RouteStore(executorService());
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
}
