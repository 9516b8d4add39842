/*
 * Stores and restores Configuration objects in a key-value store, keyed by ad space id. save()
 * lets the configuration write its own entries through an editor and applies them as one batch;
 * load() delegates reconstruction to Configuration.create with the current time provider and may
 * return null.
 */
package com.smaato.sdk.ub.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.CurrentTimeProvider;
import com.smaato.sdk.core.util.Objects;

final class ConfigPersistence {

    @NonNull
    private final CurrentTimeProvider timeProvider;
    @NonNull
    private final KeyValuePersistence persistence;

    ConfigPersistence(@NonNull CurrentTimeProvider timeProvider, @NonNull KeyValuePersistence persistence) {
        this.timeProvider = Objects.requireNonNull(timeProvider);
        this.persistence = Objects.requireNonNull(persistence);
    }

    void save(@NonNull Configuration config, @NonNull String adSpaceId) {
        final KeyValuePersistence.Editor editor = persistence.edit();
        config.toPrefs(editor, adSpaceId);
        editor.apply();
    }

    @Nullable
    Configuration load(@NonNull String adSpaceId) {
        return Configuration.create(timeProvider, persistence, adSpaceId);
    }
}
