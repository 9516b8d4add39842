// Stand-in for the Smaato SDK core/banner/ub (not served by the registry): written from this project's callers (incl. the in-tree com.smaato.sdk.ub classes). No network.
package com.smaato.sdk.ub;

public final class BuildConfig {
    /** Domain of the unified-bidding config TXT records (never queried: no network). */
    public static final String DNS_URL = "ubconfig.invalid";

    private BuildConfig() {
    }
}
