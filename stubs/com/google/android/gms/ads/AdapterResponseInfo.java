// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

import android.os.Bundle;

/** What one mediation adapter did for a request. */
public final class AdapterResponseInfo {
    private final String adapterClassName;
    private final long latencyMillis;
    private final AdError adError;
    private final Bundle credentials;

    public AdapterResponseInfo(String adapterClassName, long latencyMillis, AdError adError, Bundle credentials) {
        this.adapterClassName = adapterClassName;
        this.latencyMillis = latencyMillis;
        this.adError = adError;
        this.credentials = credentials != null ? credentials : new Bundle();
    }

    public String getAdapterClassName() { return adapterClassName; }
    public long getLatencyMillis() { return latencyMillis; }
    public AdError getAdError() { return adError; }
    public Bundle getCredentials() { return credentials; }

    @Override
    public String toString() {
        return "{ Adapter: " + adapterClassName + ", Latency: " + latencyMillis + ", Error: " + adError + " }";
    }
}
