/*
 * Turns blueprint ids into loaded blueprints. An id is resolved through the file store to an asset
 * path, and that path keys a Guava LoadingCache that loads the file with ObjectLoader. Ids with no
 * asset, or whose asset fails to load, are kept in the invalid map. Later lookups of those ids
 * return empty at once, without touching the file store or the cache. No size limit or expiry is
 * set on the cache.
 */
package ch.tkl.rw.routes;

import ch.tkl.rw.fs.RWFileStore;
import ch.tkl.rw.reader.ObjectLoader;
import ch.tkl.rw.types.Blueprint;
import ch.tkl.rw.types.BlueprintLibrary;
import ch.tkl.rw.types.BlueprintLoader;
import ch.tkl.utils.Utils;

import com.google.common.cache.CacheBuilder;
import com.google.common.cache.CacheLoader;
import com.google.common.cache.LoadingCache;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.nio.file.Path;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;

public class BlueprintCache {
    private static final Logger logger = Utils.makeLogger();

    /**
     * Value stored in the invalid map, which serves as a concurrent set; ConcurrentHashMap refuses
     * null values.
     */
    private static final Object NOT_FOUND = new Object();

    private RWFileStore fs;
    private Map<BlueprintLibrary.AbsoluteBlueprintID, Object> invalid;
    private LoadingCache<Path, Optional<BlueprintLoader>> cache;


    public BlueprintCache(RWFileStore rwFileStore) {
        invalid = new ConcurrentHashMap<>();
        fs = rwFileStore;
        CacheLoader<Path, Optional<BlueprintLoader>> loader;
        loader = new CacheLoader<Path, Optional<BlueprintLoader>>() {
            @Override
            public Optional<BlueprintLoader> load(Path key) {
                // An empty Optional is cached like any other value, so a file that yields nothing
                // is not loaded again. An exception thrown here is not cached and reaches
                // getUnchecked as an UncheckedExecutionException.
                return ObjectLoader.load(key, BlueprintLoader.class);
            }
        };
        cache = CacheBuilder.newBuilder().recordStats().concurrencyLevel(8).build(loader);
    }

    public Optional<Blueprint> getBlueprint(BlueprintLibrary.AbsoluteBlueprintID blueprintId) throws BlueprintNotFound {
        if (invalid.containsKey(blueprintId)) {
            return Optional.empty();
        }
        if (blueprintId.isEmpty()) {
            return Optional.empty();
        }
        BlueprintLibrary.BlueprintSetID setId = blueprintId.getBlueprintSetID();
        Path asset = fs.findAsset(setId.getProvider(), setId.getProduct(), blueprintId.getBlueprintID());
        if (asset == null) {
            logger.warn("Cannot find blueprint " + blueprintId);
            // Recording the id makes the check at the top return empty next time, so later calls
            // stop before the file store lookup.
            invalid.put(blueprintId, NOT_FOUND);
            return Optional.empty();
        }
        try {
            return cache.getUnchecked(asset).map((BlueprintLoader bl) -> bl.getBlueprint());
        } catch (UncheckedExecutionException e) {
            logger.warn("Not a valid blueprint: " + blueprintId);
            invalid.put(blueprintId, NOT_FOUND);
            return Optional.empty();
        }
    }

    public <T> Optional<T> getBlueprint(BlueprintLibrary.AbsoluteBlueprintID blueprintId, Class<T> blueprintClass) {
        // This check comes before containsKey, because ConcurrentHashMap.containsKey throws
        // NullPointerException for a null key.
        if (blueprintId == null) {
            return Optional.empty();
        }
        if (invalid.containsKey(blueprintId)) {
            return Optional.empty();
        }
        if (blueprintId.isEmpty()) {
            return Optional.empty();
        }
        BlueprintLibrary.BlueprintSetID setId = blueprintId.getBlueprintSetID();
        Path asset = fs.findAsset(setId.getProvider(), setId.getProduct(), blueprintId.getBlueprintID());
        if (asset == null) {
            // only warn the first time an id turns out to be invalid
            if (invalid.put(blueprintId, NOT_FOUND) == null) {
                logger.warn("Cannot find blueprint " + blueprintId);
            }
            return Optional.empty();
        }
        try {
            // The cast runs inside map, so a blueprint of another class ends in the
            // ClassCastException branch below.
            return cache.getUnchecked(asset).map((BlueprintLoader bl) -> blueprintClass.cast(bl.getBlueprint()));
        } catch (UncheckedExecutionException e) {
            if (invalid.put(blueprintId, NOT_FOUND) == null) {
                logger.warn("Not a valid blueprint: " + blueprintId);
            }
            return Optional.empty();
        } catch (ClassCastException e) {
            logger.warn("Blueprint {} has unexpected type: {}", blueprintId, e.getMessage());
            return Optional.empty();
        }
    }
}
