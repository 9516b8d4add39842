// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.network;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class Headers {
    private final Map<String, String> values;

    private Headers(Map<String, String> values) {
        this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
    }

    public static Builder builder() {
        return new Builder();
    }

    public static Headers empty() {
        return new Headers(Collections.emptyMap());
    }

    public String value(String name) { return values.get(name); }
    public Set<String> names() { return values.keySet(); }
    public Map<String, String> asMap() { return values; }

    public static final class Builder {
        private final Map<String, String> values = new LinkedHashMap<>();

        public Builder put(String name, String value) {
            values.put(name, value);
            return this;
        }

        public Headers build() {
            return new Headers(values);
        }
    }
}
