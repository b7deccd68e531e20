package ch.tkl.rw.routes;

import ch.tkl.rw.fs.RWFileStore;
import ch.tkl.rw.reader.ObjectLoader;
import ch.tkl.rw.types.Blueprint;
import ch.tkl.rw.types.BlueprintLibrary.AbsoluteBlueprintID;
import ch.tkl.rw.types.BlueprintLibrary.BlueprintSetID;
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
	 * Placeholder value, because ConcurrentHashMap rejects null values; only the keys of invalid
	 * matter.
	 */
	private static final Object NOT_FOUND = new Object();

	/**
	 * Static, so each new BlueprintCache replaces the file store used by every instance.
	 */
	private static RWFileStore fs;

	/**
	 * IDs that failed once stay here, so later lookups return empty at once and never retry.
	 */
	private Map<AbsoluteBlueprintID, Object> invalid = new ConcurrentHashMap<>();

	private LoadingCache<Path, Optional<BlueprintLoader>> cache;

	public BlueprintCache(RWFileStore rwFileStore) {
		BlueprintCache.fs = rwFileStore;

		CacheLoader<Path, Optional<BlueprintLoader>> loader = new CacheLoader<Path, Optional<BlueprintLoader>>() {

			@Override
			public Optional<BlueprintLoader> load(Path key) {
				return ObjectLoader.load(key, BlueprintLoader.class);
			}
		};
		// No size or expiry limit is set, so loaded entries stay for the cache's lifetime. Empty
		// results from the loader are cached as well.
		cache = CacheBuilder.newBuilder().recordStats().concurrencyLevel(8).build(loader);
	}

	/**
	 * Logs a warning when an ID is first found missing or invalid; after that the ID
	 * short-circuits at the invalid check.
	 */
	public Optional<Blueprint> getBlueprint(AbsoluteBlueprintID id) throws BlueprintNotFound {
		if (invalid.containsKey(id)) {
			return Optional.empty();
		}
		if (id.isEmpty()) {
			return Optional.empty();
		}

		final BlueprintSetID setId = id.getBlueprintSetID();
		Path asset = fs.findAsset(setId.getProvider(), setId.getProduct(), id.getBlueprintID());

		if (asset == null) {
			logger.warn("Cannot find blueprint " + id);
			invalid.put(id, NOT_FOUND);
			return Optional.empty();
		}

		try {
			// A runtime exception from the loader reaches here wrapped in
			// UncheckedExecutionException.
			Optional<BlueprintLoader> bl = cache.getUnchecked(asset);
			return bl.map(b -> b.getBlueprint());
		} catch (UncheckedExecutionException e) {
			logger.warn("Not a valid blueprint: " + id);
			invalid.put(id, NOT_FOUND);
			return Optional.empty();
		}
	}

	public <T> Optional<T> getBlueprint(AbsoluteBlueprintID id, Class<T> bpc) {
		if (invalid.containsKey(id)) {
			return Optional.empty();
		}
		if (id.isEmpty()) {
			return Optional.empty();
		}

		final BlueprintSetID setId = id.getBlueprintSetID();
		Path asset = fs.findAsset(setId.getProvider(), setId.getProduct(), id.getBlueprintID());

		if (asset == null) {
			// put returns the previous value, so only the first caller to mark the ID logs, even
			// under concurrency.
			if (invalid.put(id, NOT_FOUND) == null) {
				logger.warn("Cannot find blueprint " + id);
			}
			return Optional.empty();
		}

		try {
			Optional<BlueprintLoader> bl = cache.getUnchecked(asset);
			// bpc.cast throws ClassCastException if the blueprint is not a bpc; that is not caught
			// here.
			return bl.map(b -> bpc.cast(b.getBlueprint()));
		} catch (UncheckedExecutionException e) {
			if (invalid.put(id, NOT_FOUND) == null) {
				logger.warn("Not a valid blueprint: " + id);
			}
			return Optional.empty();
		}
	}

}
