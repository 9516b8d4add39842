// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.core.ub;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** Reports an error (the originator, e.g. an AdLoader.Error or UbCacheError) with its parameters. */
public interface UbErrorReporting {
    void report(Object originator, Param params);

    /** Named string parameters of a report (ad space id, session id, creative id, ...). */
    final class Param {
        private final Map<String, String> values;

        private Param(Map<String, String> values) {
            this.values = Collections.unmodifiableMap(new LinkedHashMap<>(values));
        }

        public static Builder builder() {
            return new Builder();
        }

        public String get(String name) { return values.get(name); }
        public Map<String, String> asMap() { return values; }

        public static final class Builder {
            private final Map<String, String> values = new LinkedHashMap<>();

            public Builder put(String name, String value) {
                values.put(name, value);
                return this;
            }

            public Param build() {
                return new Param(values);
            }
        }
    }
}
