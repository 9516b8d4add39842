// Stand-in for the Google Mobile Ads SDK 20–22 API (not served by the registry): written from this project's callers. No network: loads answer at once on the main looper with a placeholder ad.
package com.google.android.gms.ads;

import java.util.Collections;
import java.util.List;

/** The response of one request: its id, the adapter that served it and every adapter tried. */
public final class ResponseInfo {
    private final String responseId;
    private final String mediationAdapterClassName;
    private final List<AdapterResponseInfo> adapterResponses;
    private final AdapterResponseInfo loadedAdapterResponseInfo;

    public ResponseInfo(String responseId, String mediationAdapterClassName,
                        List<AdapterResponseInfo> adapterResponses,
                        AdapterResponseInfo loadedAdapterResponseInfo) {
        this.responseId = responseId;
        this.mediationAdapterClassName = mediationAdapterClassName;
        this.adapterResponses = adapterResponses != null
                ? Collections.unmodifiableList(adapterResponses) : Collections.emptyList();
        this.loadedAdapterResponseInfo = loadedAdapterResponseInfo;
    }

    public String getResponseId() { return responseId; }
    public String getMediationAdapterClassName() { return mediationAdapterClassName; }
    public List<AdapterResponseInfo> getAdapterResponses() { return adapterResponses; }
    public AdapterResponseInfo getLoadedAdapterResponseInfo() { return loadedAdapterResponseInfo; }

    @Override
    public String toString() {
        return "{ ResponseId: " + responseId + ", Mediation adapter: " + mediationAdapterClassName
                + ", Adapter responses: " + adapterResponses + " }";
    }
}
