/*
 * Storage for the unified-bidding configuration, with the same shape as SharedPreferences. Each
 * read takes a fallback value. Writes go through an Editor whose puts chain, and apply ends the
 * batch; Configuration and Partner store their values under dotted keys such as "namespace.ttl".
 */
package com.smaato.sdk.ub.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Key-value storage the configuration is persisted in; writes go through an {@link Editor}.
 */
interface KeyValuePersistence {

    int getInt(@NonNull String key, int defaultValue);

    long getLong(@NonNull String key, long defaultValue);

    @Nullable
    String getString(@NonNull String key, @Nullable String defaultValue);

    @NonNull
    Editor edit();

    interface Editor {

        @NonNull
        Editor putInt(@NonNull String key, int value);

        @NonNull
        Editor putLong(@NonNull String key, long value);

        @NonNull
        Editor putString(@NonNull String key, @Nullable String value);

        void apply();
    }
}
