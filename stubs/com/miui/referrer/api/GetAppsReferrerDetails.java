// Stand-in for Xiaomi's GetApps install-referrer library (com.miui.referrer:homereferrer, not served):
// the referrer details that the store's service would give; the stand-in's client never gives any.
package com.miui.referrer.api;

public final class GetAppsReferrerDetails {

    private GetAppsReferrerDetails() {
    }

    public String getInstallReferrer() {
        return null;
    }

    public String getInstallVersion() {
        return null;
    }

    public long getReferrerClickTimestampSeconds() {
        return 0;
    }

    public long getReferrerClickTimestampServerSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampSeconds() {
        return 0;
    }

    public long getInstallBeginTimestampServerSeconds() {
        return 0;
    }
}
