/*
 * Two-level lookup of per-ad-space configurations: an in-memory map in front of ConfigPersistence,
 * with a fixed default returned when neither level holds an entry. put() writes through to both
 * levels.
 */
package com.smaato.sdk.ub.config;

import androidx.annotation.NonNull;

import com.smaato.sdk.core.util.Objects;

import java.util.Collections;
import java.util.Map;

final class ConfigCache {

    @NonNull
    private final Map<String, Configuration> memoryCache;
    @NonNull
    private final ConfigPersistence persistence;
    @NonNull
    private final Configuration defaultConfig;

    ConfigCache(@NonNull ConfigPersistence persistence,
                @NonNull Map<String, Configuration> memoryCache,
                @NonNull Configuration defaultConfig) {
        // The map is wrapped for synchronized access; writes made through the caller's original
        // reference bypass that lock.
        this.memoryCache = Collections.synchronizedMap(Objects.requireNonNull(memoryCache));
        this.persistence = Objects.requireNonNull(persistence);
        this.defaultConfig = Objects.requireNonNull(defaultConfig);
    }

    @NonNull
    Configuration getConfiguration(@NonNull String adSpaceId) {
        Configuration c = memoryCache.get(adSpaceId);
        // A persisted entry found on a memory miss is not copied into memoryCache, so each such
        // lookup reads persistence again.
        if (c == null) {
            c = persistence.load(adSpaceId);
        }
        return c == null? defaultConfig : c;
    }

    void put(@NonNull String adSpaceId, @NonNull Configuration config) {
        memoryCache.put(adSpaceId, config);
        persistence.save(config, adSpaceId);
    }
}
