// Stand-in for the Prebid Mobile SDK (not served by the registry): written from this project's callers. No network: fetchDemand answers at once on the main looper with placeholder bid keywords.
package org.prebid.mobile;

/** A Prebid Server host; CUSTOM takes the URL the caller sets. */
public enum Host {
    APPNEXUS("https://prebid.adnxs.com/pbs/v1/openrtb2/auction"),
    CUSTOM("");

    private String hostUrl;

    Host(String hostUrl) {
        this.hostUrl = hostUrl;
    }

    public String getHostUrl() { return hostUrl; }
    public void setHostUrl(String hostUrl) { this.hostUrl = hostUrl; }
}
