/*
 * Decides whether an ad space's configuration can be served from local storage or must be
 * downloaded, and delivers the outcome as an Either through ConfigCallback. load() checks the
 * persisted copy first, then consults optional metadata to choose between the stored copy, a
 * metadata-only disabled configuration, or a remote fetch. Remote fetches go through
 * ConfigFetcher, and ConfigResponseHandler turns its JSON body or failure into a Configuration or
 * a ConfigException with an Error category.
 */
package com.smaato.sdk.ub.config;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.smaato.sdk.core.util.CurrentTimeProvider;
import com.smaato.sdk.core.util.Either;
import com.smaato.sdk.core.util.Objects;
import com.smaato.sdk.core.util.fi.NullableFunction;

import org.json.JSONException;
import org.json.JSONObject;

final class ConfigurationLoader {

    interface ConfigCallback {
        @WorkerThread
        void onResult(@NonNull Either<Configuration, ConfigException> result);
    }

    @NonNull
    private final ConfigFetcher fetcher;
    @NonNull
    private final CurrentTimeProvider timeProvider;
    @NonNull
    private final ConfigPersistence persistence;
    @NonNull
    private final NullableFunction<String, ConfigMetadata> metadataProvider;

    ConfigurationLoader(@NonNull ConfigFetcher fetcher,
                        @NonNull CurrentTimeProvider timeProvider,
                        @NonNull ConfigPersistence persistence,
                        @NonNull NullableFunction<String, ConfigMetadata> metadataProvider) {
        this.fetcher = Objects.requireNonNull(fetcher);
        this.timeProvider = Objects.requireNonNull(timeProvider);
        this.persistence = Objects.requireNonNull(persistence);
        this.metadataProvider = Objects.requireNonNull(metadataProvider);
    }

    void load(@NonNull String adSpaceId, @NonNull ConfigCallback callback) {
        Objects.requireNonNull(adSpaceId);
        Objects.requireNonNull(callback);

        final Configuration config = persistence.load(adSpaceId);
        // A stored configuration that has not expired is returned without consulting metadata or
        // the network.
        if (config != null && !config.isExpired()) {
            callback.onResult(Either.left(config));
            return;
        }
        final ConfigMetadata metadata = metadataProvider.apply(adSpaceId);
        // Without metadata there is no way to compare freshness, so the loader fetches even when
        // an expired copy exists.
        if (metadata == null) {
            fetchRemote(adSpaceId, callback);
            return;
        }
        // When metadata disables configuration, a configuration built from the metadata timestamp
        // alone is returned and nothing is fetched.
        if (!metadata.getConfigEnabled()) {
            callback.onResult(Either.left(Configuration.create(metadata.getTimestamp())));
            return;
        }
        // Refetch unless the cached configuration is newer than the published one
        final boolean needUpdate = config == null || metadata.getTimestamp() >= config.getCachedAtTimestamp();
        // Example: a copy cached at 1000 with metadata stamped 1000 gives needUpdate true because
        // the test is >=; only a cache time of 1001 or later reuses the expired copy.
        if (needUpdate) {
            fetchRemote(adSpaceId, callback);
        } else {
            callback.onResult(Either.left(config));
        }
    }

    private void fetchRemote(@NonNull String adSpaceId, @NonNull ConfigCallback callback) {
        // Each call creates a new handler, but ConfigFetcher ignores fetch() while a request is
        // active, so a load that overlaps another remote fetch receives no result from this call.
        fetcher.fetch(adSpaceId, new ConfigResponseHandler(callback, timeProvider));
    }

    private final class ConfigResponseHandler implements ConfigFetcher.FetchCallback {

        @NonNull
        private final ConfigCallback callback;
        @NonNull
        private final CurrentTimeProvider timeProvider;

        private ConfigResponseHandler(@NonNull ConfigCallback callback,
                                      @NonNull CurrentTimeProvider timeProvider) {
            this.timeProvider = Objects.requireNonNull(timeProvider);
            this.callback = Objects.requireNonNull(callback);
        }

        @NonNull
        private Error errorForResponseCode(int code) {
            if (code >= 500) {
                return Error.CONFIG_SERVER_UNAVAILABLE;
            }
            if (code >= 400) {
                return Error.CONFIG_BAD_SERVER_SETTINGS;
            }
            return Error.CONFIG_SERVER_UNAVAILABLE;
        }

        @Override
        public void onSuccess(@NonNull String source) {
            try {
                final JSONObject json = new JSONObject(source);
                final Configuration c = Configuration.create(timeProvider, json);
                callback.onResult(Either.left(c));
            } catch (JSONException e) {
                callback.onResult(Either.right(new ConfigException(Error.CONFIG_CANNOT_PARSE,
                    "Error while loading Configuration. Unable to parse Configuration response", e)));
            }
        }

        @Override
        public void onError(
                @NonNull Either<ConfigFetcher.ConfigHttpException, ConfigFetcher.ConfigNetworkException> result) {
            // An HTTP failure carries its response, so the status code picks the category; a
            // network failure has no code and always maps to CONFIG_SERVER_UNAVAILABLE.
            final ConfigFetcher.ConfigHttpException httpError = result.left();
            if (httpError != null) {
                final Error error = errorForResponseCode(httpError.getResponse().responseCode());
                callback.onResult(Either.right(
                    new ConfigException(error, httpError.getMessage() != null ? httpError.getMessage() : "")));
            } else {
                callback.onResult(Either.right(new ConfigException(Error.CONFIG_SERVER_UNAVAILABLE,
                    "Failed to fetch a Configuration: problems with connection to the server")));
            }
        }
    }
}
