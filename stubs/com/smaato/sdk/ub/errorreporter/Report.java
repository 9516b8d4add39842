// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.ub.errorreporter;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** One error report: its kind and its named parameters. */
public final class Report {
    private final String error;
    private final Map<String, String> params;

    public Report(String error, Map<String, String> params) {
        this.error = error;
        this.params = params != null
                ? Collections.unmodifiableMap(new LinkedHashMap<>(params)) : Collections.emptyMap();
    }

    public String getError() { return error; }
    public Map<String, String> getParams() { return params; }

    @Override
    public String toString() {
        return error + " " + params;
    }
}
