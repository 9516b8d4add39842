/*
 * Gives each partner a non-empty name. Builder reads the name from JSON, from storage under
 * "namespace.name", or not at all, and build replaces a missing or empty name with "default".
 * toPrefs writes the same key that Builder reads back, so a saved partner loads with its name.
 * Equality and hash use only the name, so partners with the same name are equal.
 */
package com.smaato.sdk.ub.config;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * One unified-bidding partner of a Configuration. Stored under a namespace: "namespace.name".
 */
final class Partner {

    private static final String KEY_NAME = "name";
    private static final String DEFAULT_NAME = "default";

    @NonNull
    final String name;

    private Partner(@NonNull String name) {
        this.name = name;
    }

    void toPrefs(@NonNull KeyValuePersistence.Editor editor, @NonNull String namespace) {
        editor.putString(namespace + "." + KEY_NAME, name);
    }

    @Override
    public boolean equals(Object o) {
        // Name-only equality: two partners both built without a name are equal.
        return this == o || (o instanceof Partner && name.equals(((Partner) o).name));
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    static final class Builder {

        @Nullable
        private String name;

        /** The default partner. */
        Builder() {
        }

        Builder(@NonNull JSONObject json) {
            // A missing key gives the null fallback, and build then uses the default name.
            name = json.optString(KEY_NAME, null);
        }

        Builder(@NonNull KeyValuePersistence prefs, @NonNull String namespace) {
            name = prefs.getString(namespace + "." + KEY_NAME, null);
        }

        @NonNull
        Partner build() {
            // For example, a name of "" or null builds the partner "default", while "tierA" stays
            // "tierA".
            return new Partner(name == null || name.isEmpty() ? DEFAULT_NAME : name);
        }
    }
}
