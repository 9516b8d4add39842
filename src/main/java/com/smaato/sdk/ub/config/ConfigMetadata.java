/*
 * Parses configuration metadata from a header-style map: a UTC timestamp with milliseconds, plus a
 * flag that is off when a noconf key is present. fromHeaders() returns null when the timestamp is
 * missing or cannot be parsed, which callers treat as no metadata.
 */
package com.smaato.sdk.ub.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.smaato.sdk.core.util.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

final class ConfigMetadata {

    /**
     * The Z in the pattern is matched as a literal character, so the static block sets UTC to
     * convert the parsed fields to epoch milliseconds.
     */
    private static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);

    static {
        timestampFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
    }

    private final long timestamp;
    private final boolean configEnabled;

    private ConfigMetadata(long timestamp, boolean configEnabled) {
        this.timestamp = timestamp;
        this.configEnabled = configEnabled;
    }

    @Nullable
    static ConfigMetadata fromHeaders(@NonNull Map<String,String> headers) {
        final Long timestamp = parseTimestamp(headers.get("timestamp"));
        if (timestamp == null) {
            return null;
        }
        // Presence of the key alone disables the configuration; its value, even null or empty, is
        // ignored.
        final boolean configEnabled = !headers.containsKey("noconf");
        return new ConfigMetadata(timestamp, configEnabled);
    }

    @Nullable
    private static Long parseTimestamp(@Nullable String tsHeader) {
        if (TextUtils.isEmpty(tsHeader)) {
            return null;
        }
        try {
            // Text that does not match the pattern raises ParseException and yields null, while
            // extra text after a full match is ignored by parse(String).
            return timestampFormat.parse(tsHeader).getTime();
        } catch (ParseException e) {
            return null;
        }
    }

    long getTimestamp() {
        return timestamp;
    }

    boolean getConfigEnabled() {
        return configEnabled;
    }
}
