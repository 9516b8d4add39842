package com.smaato.sdk.ub.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.CurrentTimeProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * An ad space's unified-bidding configuration: its partners and how long it may be served from the cache
 * (ttl, from the moment it was cached). Persisted under the ad space id as namespace.
 */
final class Configuration {

    /** Time to live when the server names none: one hour. */
    private static final long DEFAULT_TTL_MILLIS = 60 * 60 * 1000L;

    private static final String KEY_TTL = "ttl";
    private static final String KEY_PARTNERS = "partners";
    private static final String KEY_CACHED_AT = "cachedAt";

    @NonNull
    private final CurrentTimeProvider timeProvider;
    private final long cachedAtTimestamp;
    private final long ttlMillis;
    @NonNull
    final PartnerList partnerList;

    private Configuration(@NonNull CurrentTimeProvider timeProvider, long cachedAtTimestamp, long ttlMillis,
                          @NonNull PartnerList partnerList) {
        this.timeProvider = timeProvider;
        this.cachedAtTimestamp = cachedAtTimestamp;
        this.ttlMillis = ttlMillis;
        this.partnerList = partnerList;
    }

    /** The default configuration (one default partner), stamped with [timestamp]. */
    @NonNull
    static Configuration create(long timestamp) {
        return new Configuration(new CurrentTimeProvider(), timestamp, DEFAULT_TTL_MILLIS,
                new PartnerList.PartnerListLoader().build());
    }

    /** Parses a server response; it is stamped with the current time. */
    @NonNull
    static Configuration create(@NonNull CurrentTimeProvider timeProvider, @NonNull JSONObject json)
            throws JSONException {
        final long ttl = json.has(KEY_TTL) ? json.getLong(KEY_TTL) : DEFAULT_TTL_MILLIS;
        final JSONArray partners = json.optJSONArray(KEY_PARTNERS);
        final PartnerList partnerList = partners == null
                ? new PartnerList.PartnerListLoader().build()
                : new PartnerList.PartnerListLoader(partners).build();
        return new Configuration(timeProvider, timeProvider.currentMillisUtc(), ttl, partnerList);
    }

    /** The configuration saved under [namespace], or null when none was saved. */
    @Nullable
    static Configuration create(@NonNull CurrentTimeProvider timeProvider, @NonNull KeyValuePersistence prefs,
                                @NonNull String namespace) {
        final long cachedAt = prefs.getLong(namespace + "." + KEY_CACHED_AT, -1L);
        if (cachedAt < 0) {
            return null;
        }
        final long ttl = prefs.getLong(namespace + "." + KEY_TTL, DEFAULT_TTL_MILLIS);
        final PartnerList partnerList =
                new PartnerList.PartnerListLoader(prefs, namespace + "." + KEY_PARTNERS).build();
        return new Configuration(timeProvider, cachedAt, ttl, partnerList);
    }

    void toPrefs(@NonNull KeyValuePersistence.Editor editor, @NonNull String namespace) {
        editor.putLong(namespace + "." + KEY_CACHED_AT, cachedAtTimestamp);
        editor.putLong(namespace + "." + KEY_TTL, ttlMillis);
        partnerList.savePartners(editor, namespace + "." + KEY_PARTNERS);
    }

    long getCachedAtTimestamp() {
        return cachedAtTimestamp;
    }

    boolean isExpired() {
        return timeProvider.currentMillisUtc() - cachedAtTimestamp > ttlMillis;
    }
}
